package update

/** Told when the update check lets the app go on. */
interface InstallUpdatedListener {
    fun onInstallUpdated()
}
