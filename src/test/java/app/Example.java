/*
 * Drives the library from end to end and prints each result. It picks a subtitle parser by MIME
 * type, encodes two cues to bytes, sends a camera call over a channel, and lets a purchase error
 * resume a waiting call.
 */
package app;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dispatch.ModuleDispatcher;
import app.iap.coroutines.ActionInput;
import app.iap.coroutines.OpenIapModule;
import app.iap.coroutines.OpenIapSuspendLambda;
import app.iap.coroutines.UnpaidStore;
import app.platform.PigeonHelpers;
import camera.MessageCodec;
import collect.ImmutableItems;
import handler.StubCameraApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import media.TrackFormat;
import messenger.StubBinaryMessenger;

/**
 * Uses the library as a caller would, printing each result. Run it with
 * mvn -B -q test -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // Kind 6 is the kind the tests expect to support subtitle formats.
        ModuleDispatcher factory = new ModuleDispatcher(6);
        TrackFormat vtt = new TrackFormat("text/vtt", Collections.emptyList());
        System.out.println("parser for text/vtt: " + factory.createParser(vtt).getClass().getName());

        byte[] cues = ModuleDispatcher.encodeItems(1500L, new ImmutableItems<>(Arrays.asList("Hello", "World")));
        System.out.println("two cues encoded: " + cues.length + " bytes");

        StubBinaryMessenger messenger = new StubBinaryMessenger();
        PigeonHelpers.registerCameraApiChannels(messenger, new StubCameraApi());
        // The message lists the arguments in ApiHandler.create's order: camera name, then
        // enableAudio. The reply decodes to a one-item list holding the id, or to a three-item
        // error list.
        messenger.send("dev.flutter.pigeon.camera_android.CameraApi.create",
                MessageCodec.INSTANCE.encodeMessage(Arrays.asList("back", true)),
                reply -> System.out.println("camera create replied: " + MessageCodec.INSTANCE.decodeMessage(reply)));

        // The awaiting call suspends until the module reports a purchase error.
        OpenIapModule module = new OpenIapModule(new UnpaidStore());
        // This call is started before requestPurchase, because OpenIapModule gives an error only
        // to the listeners registered at the moment it catches it.
        new OpenIapSuspendLambda(module, 1).invoke(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                // An empty context carries no dispatcher and no Job.
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                System.out.println("awaiting call received: " + result);
            }
        });
        module.requestPurchase(new ActionInput("premium"));
    }
}
