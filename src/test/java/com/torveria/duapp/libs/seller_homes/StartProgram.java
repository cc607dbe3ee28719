package com.torveria.duapp.libs.seller_homes;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.dialog.PrivacyDialogV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the program as the Android host would, under Robolectric: the
 * application class and the launcher activity from the manifest, with the app's hosts pointed at the
 * stand-in server (stubs/server), whose requests it lists at the end. It saves a screenshot of the screen
 * (-Dstart.shot, default target/start.png) and prints the view tree; with -Dstart.agree=true it first
 * presses the privacy dialog's agree button, as a user would, and shows the screen that opens.
 * Not a test: surefire runs it only when asked by name (-Dtest=StartProgram).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        StandInServer server = ProgramStart.standIn();
        ProgramStart.createTheProviders();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(launch);
        if (Boolean.getBoolean("start.agree")) {
            PrivacyDialogV2 dialog = activity instanceof SplashActivity ? ProgramStart.privacyDialog((SplashActivity) activity) : null;
            if (dialog == null) {
                System.out.println("no privacy dialog to agree to");
            } else {
                System.out.println("pressing: " + dialog.binding.tvAgreeAndContinue.getText());
                dialog.binding.tvAgreeAndContinue.performClick();
                // each screen may open the next (home opens login when no one is logged in)
                for (Intent next = ProgramStart.nextStartedActivity(); next != null; next = ProgramStart.nextStartedActivity()) {
                    activity = launch(next);
                }
            }
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName());
        printTree(screen, "");
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        screen.draw(canvas);
        for (Dialog dialog : showingDialogs(activity)) {
            View dialogView = dialog.getWindow().getDecorView();
            System.out.println("dialog:");
            printTree(dialogView, "  ");
            canvas.save();
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        File file = new File(System.getProperty("start.shot", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
        System.out.println("requests to the stand-in server: " + server.log().size());
        for (String request : server.log()) {
            System.out.println("  " + request);
        }
    }

    private static Activity launch(Intent intent) throws Exception {
        System.out.println("starting: " + intent.getComponent().getClassName());
        return ProgramStart.open(intent);
    }

    private static java.util.List<Dialog> showingDialogs(Activity activity) {
        java.util.List<Dialog> dialogs = new java.util.ArrayList<>();
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment) {
                    Dialog dialog = ((DialogFragment) fragment).getDialog();
                    if (dialog != null && dialog.isShowing()) {
                        dialogs.add(dialog);
                    }
                }
            }
        }
        return dialogs;
    }

    private static void printTree(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
