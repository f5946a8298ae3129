package listener

import callbacks.SwipeListener

/** The splash screen's swipe listener for its progress view. */
class SplashSwipeListener : SwipeListener
