/* Stand-in for the game engine, the native library gameDSO: each native that the Java side calls
 * prints its name and arguments on Java's System.out, and does nothing more. */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

#define NATIVE(name) JNIEXPORT void JNICALL Java_com_rentevo_chickenrevolution_JNINatives_##name

static void say(JNIEnv *env, const char *format, ...)
{
	char text[512];
	va_list args;
	va_start(args, format);
	vsnprintf(text, sizeof text, format, args);
	va_end(args);
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject out = (*env)->GetStaticObjectField(env, system,
			(*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, text));
}

static const char *chars(JNIEnv *env, jstring s)
{
	return s ? (*env)->GetStringUTFChars(env, s, NULL) : "null";
}

static void release(JNIEnv *env, jstring s, const char *c)
{
	if (s) (*env)->ReleaseStringUTFChars(env, s, c);
}

NATIVE(InitializeJNIGlobalRef)(JNIEnv *env, jclass c) { say(env, "InitializeJNIGlobalRef()"); }
NATIVE(nativeUpdate)(JNIEnv *env, jclass c) { say(env, "nativeUpdate()"); }
NATIVE(nativeOnPause)(JNIEnv *env, jclass c) { say(env, "nativeOnPause()"); }
NATIVE(nativeOnResume)(JNIEnv *env, jclass c) { say(env, "nativeOnResume()"); }
NATIVE(nativeOnDestory)(JNIEnv *env, jclass c) { say(env, "nativeOnDestory()"); }
NATIVE(nativeResize)(JNIEnv *env, jclass c, jint w, jint h) { say(env, "nativeResize(%d, %d)", w, h); }
NATIVE(nativeWithdraw__I)(JNIEnv *env, jclass c, jint n) { say(env, "nativeWithdraw(%d)", n); }
NATIVE(nativeTapjoyAward)(JNIEnv *env, jclass c, jint n) { say(env, "nativeTapjoyAward(%d)", n); }
NATIVE(nativeRentevoCPIAward)(JNIEnv *env, jclass c, jint type, jint n) { say(env, "nativeRentevoCPIAward(%d, %d)", type, n); }

NATIVE(nativeOnTouch)(JNIEnv *env, jclass c, jint msg, jfloat x, jfloat y, jint pointer)
{
	say(env, "nativeOnTouch(%d, %.1f, %.1f, %d)", msg, x, y, pointer);
}

NATIVE(nativeInit__IILjava_lang_String_2)(JNIEnv *env, jclass c, jint w, jint h, jstring path)
{
	const char *p = chars(env, path);
	say(env, "nativeInit(%d, %d, %s)", w, h, p);
	release(env, path, p);
}

NATIVE(nativeGoogleInAppBillingResult)(JNIEnv *env, jclass c, jint code, jstring product, jstring data)
{
	const char *p = chars(env, product), *d = chars(env, data);
	say(env, "nativeGoogleInAppBillingResult(%d, %s, %s)", code, p, d);
	release(env, product, p);
	release(env, data, d);
}

NATIVE(nativeOnBuyAndroid)(JNIEnv *env, jclass c, jint type, jint count, jint cost, jstring product, jstring androidId)
{
	const char *p = chars(env, product), *a = chars(env, androidId);
	say(env, "nativeOnBuyAndroid(%d, %d, %d, %s, %s)", type, count, cost, p, a);
	release(env, product, p);
	release(env, androidId, a);
}
