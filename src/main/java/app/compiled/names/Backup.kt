package app.compiled.names

/** The backup's names for the sign-in account flow, Drive calls and the reminder hand-off. */
internal val app.drive.SignInManager.account get() = signInFlow
@Suppress("UNUSED_PARAMETER")
internal fun app.drive.DriveProvider.fetchFile(fileId: String, listener: Any?): Result<String> =
    downloadFile(fileId, {}, {}).map { it.toString(Charsets.UTF_8.name()) }
fun app.settings.SettingsStore.saveNote(note: app.model.Note) = schedule(note)
