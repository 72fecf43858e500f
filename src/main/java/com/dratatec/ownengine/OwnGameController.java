/*
 * Building a subclass creates a GL view for OpenGL ES 2.0 and sets the controller as its renderer
 * and touch listener. The view is wrapped in a FrameLayout that becomes the activity's content,
 * and the controller stores itself in the static Instance that OwnActivity reads. Renderer calls
 * run on the GL thread while onTouch runs on the UI thread, so any state a subclass shares between
 * them crosses threads. The base frame only clears to black.
 */
package com.dratatec.ownengine;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's GL view and renderer. The view sits in a wrapper that becomes the activity's
 * content view, so other views can be laid over it. Touches reach the subclass in view pixels.
 */
public abstract class OwnGameController implements GLSurfaceView.Renderer, View.OnTouchListener
{
    /**
     * Set by each new controller, so the most recently built one wins.
     */
    public static OwnGameController Instance;

    private GLSurfaceView mGLSurfaceView;
    private FrameLayout wrapper;

    public OwnGameController(OwnActivity context, int wCanvas, int hCanvas)
    {
        Instance = this;
        mGLSurfaceView = new GLSurfaceView(context);
        // Must come before setRenderer, which GLSurfaceView accepts only once per view.
        mGLSurfaceView.setEGLContextClientVersion(2);
        mGLSurfaceView.setRenderer(this);
        mGLSurfaceView.setOnTouchListener(this);
        wrapper = new FrameLayout(context);
        wrapper.addView(mGLSurfaceView);
        // Replaces whatever content the activity had, so the controller must be built after the
        // activity is created.
        context.setContentView(wrapper);
    }

    public GLSurfaceView getmGLSurfaceView()
    {
        return mGLSurfaceView;
    }

    public FrameLayout getWrapper()
    {
        return wrapper;
    }

    public abstract void onJavaTouchBegin(int touchId, int x, int y);
    public abstract void onJavaTouchDragged(int touchId, int x, int y);
    public abstract void onJavaTouchEnded(int touchId, int x, int y);

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl)
    {
        // Clears colour and depth on every frame, to the black set in onSurfaceCreated.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    // Runs on the UI thread: down begins a pointer, move drags every pointer, up or cancel ends one.
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // The index of the pointer that went down or up; it is used only for those actions.
        int index = event.getActionIndex();
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Coordinates are cast to int, which drops the fraction; for example, 12.7 becomes
                // 12.
                onJavaTouchBegin(event.getPointerId(index), (int) event.getX(index), (int) event.getY(index));
                break;
            // A move event names no single changed pointer, so every pointer that is down is
            // reported, each by its id.
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++)
                {
                    onJavaTouchDragged(event.getPointerId(i), (int) event.getX(i), (int) event.getY(i));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                onJavaTouchEnded(event.getPointerId(index), (int) event.getX(index), (int) event.getY(index));
                break;
        }
        // Returning true claims the gesture, so the moves and the up that follow keep arriving
        // here.
        return true;
    }
}
