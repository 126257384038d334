/*
 * Stand-in for the app's native library "keys" (libkeys.so): the six JNI getters that the app
 * calls for its server addresses and weather app id. It holds none of the original values: each
 * address is built from the Java system property "keys.server" (default http://127.0.0.1:8089,
 * the local stand-in server in stubs/), and the app id from "keys.appid" (default "local").
 */
#include <jni.h>
#include <stdio.h>

static jstring prop(JNIEnv *env, const char *name, const char *def, const char *suffix) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, sys, get,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, def));
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    char out[1024];
    snprintf(out, sizeof out, "%s%s", chars, suffix);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return (*env)->NewStringUTF(env, out);
}

#define SERVER(env, suffix) prop(env, "keys.server", "http://127.0.0.1:8089", suffix)

JNIEXPORT jstring JNICALL
Java_com_garletra_livelocation_numberlocator_adsinit_RetrofitClient_getAdsBaseUrl(JNIEnv *env, jclass c) {
    return SERVER(env, "/");
}

JNIEXPORT jstring JNICALL
Java_com_garletra_livelocation_numberlocator_activity_ActivitySplash_getPostUrl(JNIEnv *env, jobject o) {
    return SERVER(env, "/ads/config");
}

JNIEXPORT jstring JNICALL
Java_com_garletra_livelocation_numberlocator_request_RetrofitClient_getWeatherUrl(JNIEnv *env, jclass c) {
    return SERVER(env, "/weather/");
}

JNIEXPORT jstring JNICALL
Java_com_garletra_livelocation_numberlocator_request_RetrofitClient_getSearchNumberUrl(JNIEnv *env, jclass c) {
    return SERVER(env, "/number/");
}

JNIEXPORT jstring JNICALL
Java_com_garletra_livelocation_numberlocator_activity_ActivitySearchMobileNumber_getCountryUrl(JNIEnv *env, jobject o) {
    return SERVER(env, "/country/");
}

JNIEXPORT jstring JNICALL
Java_com_garletra_livelocation_numberlocator_activity_ActivityLiveWeather_getAppId(JNIEnv *env, jclass c) {
    return prop(env, "keys.appid", "local", "");
}
