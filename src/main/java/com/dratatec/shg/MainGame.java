/*
 * Game controller that scales each touch from GL surface pixels to the fixed canvas size before
 * passing it to native code, and calls the native main once per drawn frame after the base class
 * has drawn.
 */
package com.dratatec.shg;

import com.dratatec.ownengine.OwnActivity;
import com.dratatec.ownengine.OwnGameController;

import javax.microedition.khronos.opengles.GL10;

public class MainGame extends OwnGameController
{
    private int wLayar;
    private int hLayar;

    private int wCanvas;
    private int hCanvas;

    public MainGame(OwnActivity context, int wCanvas, int hCanvas)
    {
        super(context, wCanvas, hCanvas);

        wLayar = context.getWidthScreen();
        hLayar = context.getHeightScreen();

        this.wCanvas = wCanvas;
        this.hCanvas = hCanvas;

        // Keeps the EGL context while paused, so GL resources need not be rebuilt on resume.
        getmGLSurfaceView().setPreserveEGLContextOnPause(true);
    }

    @Override
    public void onJavaTouchBegin(int touchId, int x, int y)
    {
        // Scales with integer division, multiplying first. For example, x = 540 on a 1080-wide
        // surface with a 768 canvas gives 540*768/1080 = 384.
        onTouchBegin(touchId, x * wCanvas / getmGLSurfaceView().getWidth(), y * hCanvas / getmGLSurfaceView().getHeight());
    }

    @Override
    public void onJavaTouchDragged(int touchId, int x, int y)
    {
        onTouchDragged(touchId, x * wCanvas / getmGLSurfaceView().getWidth(), y * hCanvas / getmGLSurfaceView().getHeight());
    }

    @Override
    public void onJavaTouchEnded(int touchId, int x, int y)
    {
        onTouchEnded(touchId, x * wCanvas / getmGLSurfaceView().getWidth(), y * hCanvas / getmGLSurfaceView().getHeight());
    }

    @Override
    public void onDrawFrame(GL10 gl)
    {
        super.onDrawFrame(gl);
        // The native frame step runs after the base class's frame work.
        main();
    }

    public native void main();
    public native void onTouchBegin(int touchID, int x, int y);
    public native void onTouchDragged(int touchID, int x, int y);
    public native void onTouchEnded(int touchID, int x, int y);

    public native void showPopUpSettings();
    public native void showPopUpPermissionGagal();

}
