package coroutine

/** The screens whose native ad slot loadAndShowAdmobNative fills. */
enum class Tag {
    NativeLanguage,
    BelviRia
}
