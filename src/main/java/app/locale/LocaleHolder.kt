package app.locale

import java.util.Locale

/** The locale the activities apply, read from the saved language. */
object LocaleHolder {
    var locale: Locale = Locale.getDefault()
}
