/* Stands in for the game's native code (libnative-lib), which is not here. Each native method of
 * MainGame, MainActivity and JavaHelper prints one line, its name and arguments, through Java's
 * System.out, so that runs and tests can read what reached it. */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *format, ...)
{
    char line[4096];
    va_list args;
    va_start(args, format);
    vsnprintf(line, sizeof line, format, args);
    va_end(args);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jobject out = (*env)->GetStaticObjectField(env, system,
            (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

static void sayText(JNIEnv *env, const char *name, jstring text)
{
    const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
    say(env, "%s(%s)", name, chars);
    (*env)->ReleaseStringUTFChars(env, text, chars);
}

static int mainCalled = 0;

JNIEXPORT void JNICALL Java_com_dratatec_shg_MainGame_main(JNIEnv *env, jobject self)
{
    if (!mainCalled) say(env, "main()");
    mainCalled = 1;
}

JNIEXPORT void JNICALL Java_com_dratatec_shg_MainGame_onTouchBegin(JNIEnv *env, jobject self, jint id, jint x, jint y)
{
    say(env, "onTouchBegin(%d, %d, %d)", id, x, y);
}

JNIEXPORT void JNICALL Java_com_dratatec_shg_MainGame_onTouchDragged(JNIEnv *env, jobject self, jint id, jint x, jint y)
{
    say(env, "onTouchDragged(%d, %d, %d)", id, x, y);
}

JNIEXPORT void JNICALL Java_com_dratatec_shg_MainGame_onTouchEnded(JNIEnv *env, jobject self, jint id, jint x, jint y)
{
    say(env, "onTouchEnded(%d, %d, %d)", id, x, y);
}

JNIEXPORT void JNICALL Java_com_dratatec_shg_MainGame_showPopUpSettings(JNIEnv *env, jobject self)
{
    say(env, "showPopUpSettings()");
}

JNIEXPORT void JNICALL Java_com_dratatec_shg_MainGame_showPopUpPermissionGagal(JNIEnv *env, jobject self)
{
    say(env, "showPopUpPermissionGagal()");
}

JNIEXPORT void JNICALL Java_com_dratatec_shg_MainActivity_backPressed(JNIEnv *env, jobject self)
{
    say(env, "backPressed()");
}

JNIEXPORT void JNICALL Java_com_dratatec_shg_JavaHelper_onTextBoxReturnValue(JNIEnv *env, jobject self, jstring output)
{
    sayText(env, "onTextBoxReturnValue", output);
}

JNIEXPORT void JNICALL Java_com_dratatec_shg_JavaHelper_onGetDataGachaFailed(JNIEnv *env, jobject self, jstring err)
{
    sayText(env, "onGetDataGachaFailed", err);
}

JNIEXPORT void JNICALL Java_com_dratatec_shg_JavaHelper_onGetDataGachaSuccess(JNIEnv *env, jobject self, jstring result)
{
    sayText(env, "onGetDataGachaSuccess", result);
}

JNIEXPORT void JNICALL Java_com_dratatec_shg_JavaHelper_onOconBackPressed(JNIEnv *env, jobject self, jstring unlock)
{
    sayText(env, "onOconBackPressed", unlock);
}
