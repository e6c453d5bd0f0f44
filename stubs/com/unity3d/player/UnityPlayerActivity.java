// Plain stand-in for the Unity engine's player activity.
package com.unity3d.player;

/**
 * Empty, unlike Unity's, which creates its player.
 */
public class UnityPlayerActivity extends android.app.Activity {
}
