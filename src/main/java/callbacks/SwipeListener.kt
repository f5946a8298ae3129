package callbacks

/** What the splash progress view holds as its swipe listener. */
interface SwipeListener
