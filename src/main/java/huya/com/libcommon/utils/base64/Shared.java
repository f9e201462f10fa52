package huya.com.libcommon.utils.base64;

/**
 * A collection of common fields that make up various bits.
 */
class Shared {

	/**
	 * The 64 characters used for base64.
	 */
	static String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

	/**
	 * The '=' pad character used as padding when a base64 string isn't completely filled.
	 */
	static char pad = '=';

}
