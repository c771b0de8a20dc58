/* Stand-in for the game's native library libcocos2dcpp (the cocos2d-x game's C++ side, not in this
 * project). It defines only callCppMethod, which the game runs to give the rewarded video's reward;
 * here that writes one line to stderr, through System.err so that the JVM sees it. */
#include <jni.h>

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_callCppMethod(JNIEnv *env, jclass cls) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jobject err = (*env)->GetStaticObjectField(env, system,
            (*env)->GetStaticFieldID(env, system, "err", "Ljava/io/PrintStream;"));
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, err), "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, err, println, (*env)->NewStringUTF(env, "callCppMethod: reward given"));
}
