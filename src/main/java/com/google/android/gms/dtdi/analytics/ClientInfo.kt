/*
 * Builds ClientInfo from package manager data for a package, returning null when that package
 * cannot be looked up. Both factories read PackageInfo with meta-data and derive the build type
 * from the debuggable flag. They also take the SDK version string from a meta-data key, truncated
 * to 14 characters. fromPackageName records the package's versionName truncated to 20 characters.
 * fromAltPackageName records an empty version and, as receivingPackageHash, the first two hex
 * characters of the SHA-256 of the alt package name.
 */
package com.google.android.gms.dtdi.analytics

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import com.google.android.gms.common.util.Hex
import com.google.android.gms.common.wrappers.Wrappers
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/** Container class that represents client apps' package info such as package name, version etc  */
class ClientInfo(
    val originatingPackageName: String,
    val clientPackageVersion: String,
    val clientPackageBuildType: Int,
    val dtdiSdkVersionCode: String,
    val receivingPackageHash: String?
) {
    companion object {

        /** Get client info with the name of the alt package.  */
        fun fromAltPackageName(
            context: Context,
            originatingPackage: String,
            altPackage: String
        ): ClientInfo? {
            // Identical names are rejected with a warning before any package lookup.
            if (originatingPackage == altPackage) {
                Log.w("ClientInfo", "Alt package name and originating package name can't be equal: \"$originatingPackage\"")
                return null
            }
            val applicationContext = context.applicationContext
            // Returns null when the alt package is not found, so the caller gets no ClientInfo at
            // all.
            val packageInfo = getPackageInfo(applicationContext, altPackage) ?: return null
            val metaData = packageInfo.applicationInfo?.metaData
            // The build type stored is getBuildTypeCode minus one: 1 for a debuggable package, 2
            // otherwise; a null applicationInfo or missing meta-data key gives an empty SDK
            // version.
            return ClientInfo(
                    originatingPackage,
                    /* clientPackageVersion= */ "",
                    /* clientPackageBuildType= */ getBuildTypeCode(packageInfo) - 1,
                    /* dtdiSdkVersionCode= */ metaData?.getString(DTDI_SDK_VERSION_NAME)
                            ?.let { it.take(/* n= */ 14) }
                            ?: "",
                    /* receivingPackageHashcode= */ sha256Prefix(altPackage))
        }

        /** Get ClientInfo for the given package name.  */
        fun fromPackageName(context: Context, packageName: String?): ClientInfo? {
            // A null name returns null without querying the package manager.
            if (packageName == null) {
                return null
            }
            val packageInfo = getPackageInfo(context.applicationContext, packageName) ?: return null
            val metaData = packageInfo.applicationInfo?.metaData
            // Only the first 20 characters of versionName are kept; a 23 character name such as
            // "1.2.3-beta-build-000042" becomes "1.2.3-beta-build-000", and a null versionName
            // becomes "".
            return ClientInfo(
                    packageName,
                    /* clientPackageVersion= */ packageInfo.versionName?.let { versionName ->
                        versionName.take(
                                /* n= */ 20)
                    }
                            ?: "",
                    /* clientPackageBuildType= */ getBuildTypeCode(packageInfo) - 1,
                    /* dtdiSdkVersionCode= */ metaData?.getString(DTDI_SDK_VERSION_NAME)
                            ?.let { it.take(/* n= */ 14) }
                            ?: "",
                    /* receivingPackageHashcode = */ null)
        }

        // 2 for debuggable packages, 3 otherwise.
        private fun getBuildTypeCode(packageInfo: PackageInfo): Int {
            val applicationInfo = packageInfo.applicationInfo
            var builtType = 3
            // Only a set debuggable bit counts; a null applicationInfo is treated as
            // non-debuggable.
            if (applicationInfo != null &&
                    (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE) {
                builtType = 2
            }
            return builtType
        }

        /**
         * Hashes the UTF-8 bytes and keeps two lowercase hex characters, the first digest byte, so
         * the result is one of 256 values.
         */
        private fun sha256Prefix(clientId: String): String {
            val messageDigest: MessageDigest
            try {
                messageDigest = MessageDigest.getInstance("SHA-256")
            } catch (e: NoSuchAlgorithmException) {
                Log.w("ClientInfo", "Hashing algorithm cannot be found")
                return Hex.bytesToStringLowercase(null).substring(0, 2)
            }
            messageDigest.update(clientId.toByteArray(Charsets.UTF_8))
            val digest = messageDigest.digest()
            return Hex.bytesToStringLowercase(digest).substring(0, 2)
        }

        /**
         * GET_META_DATA is requested so that applicationInfo.metaData is populated for the SDK
         * version lookup; a missing package is logged at debug level and mapped to null.
         */
        private fun getPackageInfo(context: Context, packageName: String): PackageInfo? {
            try {
                return Wrappers.packageManager(context)
                        .getPackageInfo(packageName, PackageManager.GET_META_DATA)
            } catch (e: PackageManager.NameNotFoundException) {
                Log.d("ClientInfo", "unable to get client info for package \"$packageName\"")
                return null
            }
        }

        /**
         * Meta-data key read from the looked-up package's application entry; values longer than 14
         * characters are truncated by both factories.
         */
        private const val DTDI_SDK_VERSION_NAME = "com.google.ambient.crossdevice.SDK_VERSION_NAME"
    }
}
