// Stand-in for Firebase's Kotlin entry point object, the receiver of extensions such as Firebase.analytics.
package com.google.firebase.ktx

object Firebase
