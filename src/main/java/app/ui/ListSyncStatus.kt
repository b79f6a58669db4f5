package app.ui

/** Sync status values of the list view model behind DialogActionFunction's kinds 18-25. */
sealed interface ListSyncStatus

/** A load is running. */
object LoadingState : ListSyncStatus

/** A sync is running. */
object SyncingState : ListSyncStatus
