/*
 * Tracks the last app version code stored in Preference to tell when the running build is newer.
 */
package com.hk.evteza.manager;

import com.tordarex.core.file.Preference;
import com.hk.evteza.utils.Config;
import com.hk.evteza.utils.XMLName;

public final class VersionManager {
	public static boolean isNewVersion(){
		Preference vf = Preference.getInstance();
		int version = vf.getInt(XMLName.XML_VERSION_CODE,0);
		// A missing value reads as 0; for example, stored 3 with current 5 gives true.
		return version == 0 || version < Config.VERSION_CODE;
	}
	
	public static void updateVersion(){
		Preference vf = Preference.getInstance();
		vf.Set(XMLName.XML_VERSION_CODE, Config.VERSION_CODE + "");
		vf.saveConfig();
	}
}
