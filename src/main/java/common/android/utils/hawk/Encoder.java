/*
 * Turns stored byte content back into an object, guided by its DataInfo.
 */
package common.android.utils.hawk;

interface Encoder {

    <T> T decode(byte[] content, DataInfo info) throws Exception;
}
