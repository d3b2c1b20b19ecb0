/* Stand-in for the game's native library: it receives AirRaid's two native calls and logs each
 * through android.util.Log under the tag cocos2dcpp. */
#include <jni.h>

static void logCall(JNIEnv *env, const char *message) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2dcpp"),
			(*env)->NewStringUTF(env, message));
}

JNIEXPORT void JNICALL Java_com_garsario_raiden_AirRaid_closeRewordAD(JNIEnv *env, jclass cls, jboolean isComplete) {
	logCall(env, isComplete ? "closeRewordAD(true)" : "closeRewordAD(false)");
}

JNIEXPORT void JNICALL Java_com_garsario_raiden_AirRaid_tellRewordADOK(JNIEnv *env, jclass cls, jboolean isOK) {
	logCall(env, isOK ? "tellRewordADOK(true)" : "tellRewordADOK(false)");
}
