package app.repository

/** The Drive backup as the rest of the app holds it; BackupManager is its implementation. */
interface BackupRepository
