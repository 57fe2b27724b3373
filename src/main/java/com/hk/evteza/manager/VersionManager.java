package com.hk.evteza.manager;

import com.tordarex.core.file.Preference;
import com.hk.evteza.utils.Config;

public final class VersionManager {
	public static boolean isNewVersion(){
		Preference vf = Preference.getInstance();
		int version = vf.getInt("versionCode",0);
		return version == 0 || version < Config.VERSION_CODE;
	}
	
	public static void updateVersion(){
		Preference vf = Preference.getInstance();
		vf.Set("versionCode", Config.VERSION_CODE + "");
		vf.saveConfig();
	}
}
