package com.adyen.clientencryption

/**
 * Input may be null; each implementation decides how null is handled.
 */
interface IEncrypter {

    /**
     * Returns encrypted data value
     * @param unencryptedData String with data for encryption
     * @return Encrypted value
     * @throws EncrypterException Configuration or encryption errors
     */
    @Throws(EncrypterException::class)
    fun encrypt(unencryptedData: String?): String
}
