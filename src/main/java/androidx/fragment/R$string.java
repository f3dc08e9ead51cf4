package androidx.fragment;

/**
 * String resource ID constants for lookup through Android resources.
 */
public final class R$string {
	public static final int status_bar_notification_info_overflow = 0x7f0f0127;
	
	/**
	 * Private so the constant holder is never instantiated.
	 */
	private R$string() {}
}
