/*
 * Runs MainActivity through Robolectric's full setup. It then prints the screen size that
 * OwnActivity reports, the canvas fields of the MainGame held in OwnGameController.Instance, and
 * the class of each view in that controller's wrapper.
 */
package com.dratatec.shg;

import android.view.ViewGroup;

import com.dratatec.ownengine.OwnGameController;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host here does: MainActivity under Robolectric, with the native stand-in,
 * and prints what started. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Started " + activity.getClass().getName() + " on a " + activity.getWidthScreen() + "x" + activity.getHeightScreen() + " screen");
        System.out.println("MainGame canvas: " + field("wCanvas") + "x" + field("hCanvas"));
        ViewGroup wrapper = OwnGameController.Instance.getWrapper();
        for (int i = 0; i < wrapper.getChildCount(); i++)
        {
            System.out.println("Wrapper view " + i + ": " + wrapper.getChildAt(i).getClass().getName());
        }
    }

    /**
     * Reads a field declared on MainGame itself by reflection, so a field that only a superclass
     * declares would throw NoSuchFieldException. It relies on setup having made Instance a
     * MainGame.
     */
    private static Object field(String name) throws Exception
    {
        Field field = MainGame.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(OwnGameController.Instance);
    }
}
