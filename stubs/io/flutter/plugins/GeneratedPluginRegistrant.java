// Stand-in for the Flutter tool's generated plugin list (io.flutter.plugins.GeneratedPluginRegistrant): registers the bundled camera plugin's channels (set-ups in CameraUtils, PlatformHelpers and MediaHelpers).
package io.flutter.plugins;

import app.media.MediaHelpers;
import app.util.DeviceOrientationApi;
import app.util.MainThreadRegistrar;
import app.util.RecorderApi;

import camerax.MessageOptions;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

import util.ImageCaptureApi;
import util.InstanceManagerApi;
import util.VideoCaptureApi;

public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    // Called by MediaHelpers.registerGeneratedPlugins (by reflection) from MainActivity.configureFlutterEngine.
    public static void registerWith(FlutterEngine flutterEngine) {
        BinaryMessenger messenger = flutterEngine.getDartExecutor();
        // The camera plugin's APIs share one registrar and its codec.
        MainThreadRegistrar registrar = new MainThreadRegistrar();
        audio.processor.PlatformHelpers.setUpInstanceManager(messenger, new InstanceManagerApi());
        audio.processor.PlatformHelpers.setUpImageCaptureMessages(messenger, new ImageCaptureApi(registrar));
        audio.processor.PlatformHelpers.setUpVideoCaptureMessages(messenger, new VideoCaptureApi(registrar));
        MessageOptions options = new MessageOptions(registrar::getCodec);
        camerax.CameraUtils.setUpCameraControlMessages(messenger, options);
        camerax.CameraUtils.setUpProcessCameraProviderMessages(messenger, options);
        DeviceOrientationApi orientation = new DeviceOrientationApi();
        orientation.codecProvider = registrar::getCodec;
        MediaHelpers.setUpDeviceOrientationHandlers(messenger, orientation);
        RecorderApi recorder = new RecorderApi();
        recorder.codecProvider = registrar::getCodec;
        MediaHelpers.setUpRecorderHandlers(messenger, recorder);
    }
}
