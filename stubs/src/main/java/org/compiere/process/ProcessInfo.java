// Stand-in of the host's (iDempiere's) process info: the record a process runs on and its summary.
package org.compiere.process;

public class ProcessInfo {

	private final int Record_ID;
	private String summary;

	public ProcessInfo(int Record_ID) {
		this.Record_ID = Record_ID;
	}

	public int getRecord_ID() {
		return Record_ID;
	}

	public String getSummary() {
		return summary;
	}

	void setSummary(String summary) {
		this.summary = summary;
	}
}
