package util

/** The screen that owns a SoundAdapter and takes its row and play taps (MainAct). */
interface SoundAdapterListener
