/*
 * The start: runs the app as the phone would, under Robolectric, through Host (server replacement, dongle stand-in).
 * mvn -q test -Dtest=Start -Dactions="tap:Next;type:edtCode=123;back;wait:3;scan:TEXT" [-Ddevice=ID] [-Dshot=FILE.png]
 * Actions, separated by ';': tap:<view id name or visible text>, type:<view id name>=<text>, back, wait:<seconds>,
 * scan:<text the QR scanner reads>. The screen's visible texts are printed after the start and after each action,
 * and a screenshot is written at the end.
 */
package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h780dp")
public class Start {
    @Test
    public void run() throws Exception {
        Host host = new Host();
        String device = System.getProperty("device", "");
        if (!device.isEmpty()) host.setDevice(device);
        host.startSplash();
        print("start", host);
        for (String action : System.getProperty("actions", "").split(";")) {
            action = action.trim();
            if (action.isEmpty()) continue;
            String arg = action.contains(":") ? action.substring(action.indexOf(':') + 1) : "";
            if (action.startsWith("tap:")) host.tap(arg);
            else if (action.startsWith("type:")) host.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            else if (action.equals("back")) host.back();
            else if (action.startsWith("wait:")) host.settle(Double.parseDouble(arg));
            else if (action.startsWith("scan:")) host.scan(arg);
            else throw new IllegalArgumentException("unknown action " + action);
            print(action, host);
        }
        File shot = new File(System.getProperty("shot", "target/screen.png"));
        host.screenshot(shot);
        System.out.println("screenshot: " + shot.getAbsolutePath());
        host.stop();
    }

    private static void print(String step, Host host) {
        System.out.println("== after " + step + " (" + host.activity.getClass().getSimpleName() + ")");
        System.out.print(host.texts());
    }
}
