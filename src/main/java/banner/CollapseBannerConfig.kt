package banner

/** The home banner's remote flag (is_load_banner_collapse_home); false until remote config turns it on. */
object CollapseBannerConfig {
    @JvmField var enabled = false
}
