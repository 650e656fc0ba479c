// Stand-in for canelmas Let (runtime-permission helper; the served AAR needs the support library and AspectJ).
package com.canelmas.let;

/**
 * Let delivers permission results to permission requests it made itself. This app makes none
 * through Let (no method asks for a permission via Let), so a result has no one to go to.
 */
public final class Let {

    private Let() {
    }

    public static void handle(Object source, int requestCode, String[] permissions, int[] grantResults) {
        // No request was made through Let, so there is nothing to deliver.
    }
}
