// Stand-in for the Flutter engine (io.flutter.embedding.engine.FlutterEngine): holds the Dart executor's messenger and creates the system channels on it.
package io.flutter.embedding.engine;

import android.content.Context;
import android.content.res.Configuration;

import app.camera.DispatchHandler;
import app.camera.pipeline.DispatchAdapter;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.Locale;

import io.flutter.embedding.engine.systemchannels.LocalizationChannel;

import io.flutter.embedding.engine.systemchannels.AccessibilityChannel;

public final class FlutterEngine {
    public final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();

    // The system channels, as the engine creates them; their handlers are the merged
    // DispatchAdapter and DispatchHandler kinds.
    public final AccessibilityChannel accessibilityChannel = new AccessibilityChannel();
    public final DispatchHandler keyboardChannel;
    public final DispatchAdapter localizationChannel;
    public final DispatchAdapter platformChannel;
    public final DispatchAdapter platformViewsChannel;
    public final DispatchAdapter platformViewsChannel2;
    public final DispatchAdapter processTextChannel;
    public final DispatchAdapter textInputChannel;

    public FlutterEngine(Context context) {
        this.context = context;
        BasicMessageChannel<Object> accessibility =
                new BasicMessageChannel<>(dartExecutor, "flutter/accessibility", StandardMessageCodec.INSTANCE);
        // The reply is an adapter whose reply (any kind but 21) encodes with the channel's codec and
        // hands the bytes to the binary reply.
        DispatchHandler accessibilityHandler = new DispatchHandler(0, accessibilityChannel);
        dartExecutor.setMessageHandler("flutter/accessibility", (message, reply) ->
                accessibilityHandler.onMessage(accessibility.codec.decodeMessage(message),
                        new DispatchAdapter(reply, accessibility, 0, false)));
        keyboardChannel = new DispatchHandler(dartExecutor);
        localizationChannel = new DispatchAdapter(dartExecutor, 0);
        // The localization plugin: a string resource of the app by name, in the given locale if any.
        localizationChannel.secondary = (LocalizationChannel.LocalizationMessageHandler) (key, locale) -> {
            Context localized = context;
            if (locale != null) {
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                configuration.setLocale(Locale.forLanguageTag(locale));
                localized = context.createConfigurationContext(configuration);
            }
            int id = localized.getResources().getIdentifier(key, "string", context.getPackageName());
            return id != 0 ? localized.getString(id) : null;
        };
        platformChannel = new DispatchAdapter(dartExecutor, 17);
        platformViewsChannel2 = new DispatchAdapter(dartExecutor, 18);
        platformViewsChannel = new DispatchAdapter(dartExecutor, 19);
        processTextChannel = new DispatchAdapter(dartExecutor, context.getPackageManager());
        textInputChannel = new DispatchAdapter(dartExecutor, 22);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
