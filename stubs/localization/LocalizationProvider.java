// Stand-in for the Flutter embedding's LocalizationChannel.LocalizationMessageHandler: a string resource by key and optional locale.
package localization;

public interface LocalizationProvider {
    String getString(String key, String locale);
}
