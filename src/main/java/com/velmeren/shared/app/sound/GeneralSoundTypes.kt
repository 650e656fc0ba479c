/*
 * Marker with no members, letting play accept chat and mail sounds.
 */
package com.velmeren.shared.app.sound

interface GeneralSoundTypes
