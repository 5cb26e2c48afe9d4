/*
 * Gson-shaped update reply. resultData carries the version, the download URL, the description and
 * the isUpdate text.
 */
package com.sybera.update;

public class BiQuUpdate {

	public static final int FORCE_LIMIT_LEVEL = 2;

	public ResultData resultData;
	public boolean isGoMarket;

	public static class ResultData {
		public String isUpdate;
		public String updateurl;
		public int versionCode;
		public String versionCurrent;
		public String desc;
	}
}
