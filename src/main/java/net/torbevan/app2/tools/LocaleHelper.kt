/*
 * Stores a user-chosen language, and optionally a country, in the default shared preferences and
 * applies it both to a Context's resources and to the JVM default Locale. Reads go through
 * getPersistedData, which falls back to a supplied default when nothing is stored. Writes go
 * through setLocale, which persists first and then calls updateResources on Android N and later or
 * updateResourcesLegacy below it. The onAttach overloads read the stored choice and reapply it,
 * returning the Context the caller should use from then on.
 */
package net.torbevan.app2.tools

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import java.util.Locale

object LocaleHelper {

    /**
     * Keys shared by both persist and both getPersistedData overloads; only the Locale path stores
     * a real country.
     */
    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"
    private const val SELECTED_COUNTRY = "Locale.Helper.Selected.Country"

    val THAILAND: Locale = Locale("th", "TH")
    val VIETNAMSE: Locale = Locale("vi", "VN")
    val SIMPLIFIED_CHINESE: Locale = Locale("zh", "CN")
    val TRADITIONAL_CHINESE: Locale = Locale("zh", "TW")
    val ENGLISH: Locale = Locale("en", "US")
    val JAPANESE: Locale = Locale("ja", "JP")
    val KOREAN: Locale = Locale("ko", "KR")
    val FRENCH: Locale = Locale("fr", "FR")
    val SPANISH: Locale = Locale("es", "ES")
    val POLISH: Locale = Locale("pl", "PL")

    /**
     * Only reads: returns the stored language, or the current default Locale's language when none
     * is stored, and applies nothing.
     */
    fun getLanguage(context: Context): String? {
        val locale = Locale.getDefault()
        val language = locale.language
        return getPersistedData(
            context,
            language
        )
    }

    fun getLocale(context: Context): Locale {
        val locale = Locale.getDefault()
        return getPersistedData(
            context,
            locale
        )
    }

    /**
     * Locale equality needs language and country to match. After setLocale(context, JAPANESE), ja
     * and JP are stored, the rebuilt Locale equals JAPANESE and the result is "ja-jp". After
     * setLocale(context, "ja"), the stored country is cleared, the rebuilt Locale differs from
     * JAPANESE and the result is "en-us". Any locale without a branch, THAILAND and VIETNAMSE
     * included, also gives "en-us".
     */
    fun getServerLanguageCode(context: Context): String {
        val locale = getLocale(
            context
        )

        return if(locale == SIMPLIFIED_CHINESE) {
            "zh-cn"
        } else if(locale == TRADITIONAL_CHINESE) {
            "zh-tw"
        } else if(locale == ENGLISH) {
            "en-us"
        } else if(locale == JAPANESE) {
            "ja-jp"
        } else if(locale == KOREAN) {
            "ko-kr"
        } else if(locale == FRENCH) {
            "fr-fr"
        } else if(locale == SPANISH) {
            "es-es"
        } else if(locale == POLISH) {
            "pl-pl"
        } else {
            "en-us" // default
        }
    }

    /**
     * setLocale changes Locale.getDefault, so this fallback follows the last applied choice even
     * when preferences are empty; the value read is persisted again.
     */
    fun onAttach(context: Context?): Context? {
        val locale = Locale.getDefault()
        val language = locale.language
        return setLocale(
            context,
            getPersistedData(
                context,
                language
            )
        )
    }

    fun onAttach(context: Context?, defaultLanguage: String): Context? {
        return setLocale(
            context,
            getPersistedData(
                context,
                defaultLanguage
            )
        )
    }

    /**
     * Keeps the country; stored language and country each fall back separately to defaultLocale's
     * fields.
     */
    fun onAttach(context: Context?, defaultLocale: Locale): Context? {
        return setLocale(
            context,
            getPersistedData(
                context,
                defaultLocale
            )
        )
    }

    /**
     * Persists before updating so later reads see the new choice. On N and later the result is a
     * new Context; below N the passed Context is changed in place and returned.
     */
    fun setLocale(context: Context?, language: String?): Context? {
        persist(
            context,
            language
        )

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResources(
                context,
                language
            )
        } else updateResourcesLegacy(
            context,
            language
        )
    }

    fun setLocale(context: Context?, locale: Locale): Context? {
        persist(
            context,
            locale
        )

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResources(
                context,
                locale
            )
        } else updateResourcesLegacy(
            context,
            locale
        )
    }

    private fun getPersistedData(context: Context?, defaultLanguage: String): String? {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(
            SELECTED_LANGUAGE,
            defaultLanguage
        )
    }
    private fun getPersistedData(context: Context?, locale: Locale): Locale {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val language = preferences.getString(
            SELECTED_LANGUAGE,
            locale.language
        )
        val country = preferences.getString(
            SELECTED_COUNTRY,
            locale.country
        )
        return Locale(
            language,
            country
        )
    }

    /**
     * Also overwrites SELECTED_COUNTRY so a country saved earlier by the Locale overload is not
     * paired with this language.
     */
    private fun persist(context: Context?, language: String?) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putString(
            SELECTED_LANGUAGE,
            language
        )
        editor.putString(
            SELECTED_COUNTRY,
            ""
        )
        editor.apply()
    }
    private fun persist(context: Context?, locale: Locale) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putString(
            SELECTED_LANGUAGE,
            locale.language
        )
        editor.putString(
            SELECTED_COUNTRY,
            locale.country
        )
        editor.apply()
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(context: Context?, language: String?): Context? {
        // The language-only Locale also becomes the process default, which getLanguage, getLocale
        // and onAttach use as their fallback.
        val locale = Locale(language)
        Locale.setDefault(locale)

        val resources = context?.resources
        val configuration = resources?.configuration
        configuration?.setLocale(locale)

        // a non-null configuration implies a non-null context
        return configuration?.let { context!!.createConfigurationContext(it) }
    }
    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(context: Context?, locale: Locale): Context? {
        Locale.setDefault(locale)

        val resources = context?.resources
        val configuration = resources?.configuration
        configuration?.setLocale(locale)

        // Null when context is null; otherwise a new Context built with the updated configuration.
        return context?.createConfigurationContext(configuration!!)
    }

    private fun updateResourcesLegacy(context: Context?, language: String?): Context? {
        val locale = Locale(language)
        Locale.setDefault(locale)

        val resources = context?.resources
        val configuration = resources?.configuration
        // Below N the locale field is set and pushed into the existing Resources, so the same
        // context comes back with changed resources.
        configuration?.locale = locale

        resources?.updateConfiguration(
            configuration,
            resources.displayMetrics
        );
        return context
    }
    private fun updateResourcesLegacy(context: Context?, locale: Locale): Context? {
        Locale.setDefault(locale)

        val resources = context?.resources
        val configuration = resources?.configuration
        configuration?.locale = locale

        resources?.updateConfiguration(
            configuration,
            resources.displayMetrics
        );
        return context
    }
}
