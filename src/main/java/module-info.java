/**
 * Module needing only the clipboard, desktop GUI and preferences platform modules.
 */
module com.ralvinix.omcfg {

	requires java.datatransfer;
	requires java.desktop;
	requires java.prefs;
}
