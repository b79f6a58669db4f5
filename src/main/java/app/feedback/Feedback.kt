package app.feedback

import app.mail.MailData

/** The feedback mail: to the support address, with the app's subject. */
val feedbackMail = MailData("support@example.com", "Notes feedback", "")
