/*
 * Keeps one doctor's commission figures in memory. total starts at Env.ZERO and comissionList
 * starts empty, so a fresh holder can be summed into and appended to without null checks; nothing
 * here keeps total in step with the list.
 */
package com.norlarex.salud.entity;

import java.math.BigDecimal;
import java.util.LinkedList;

import org.compiere.util.Env;

/**
 * Plain holder for one doctor's commissions: the doctor, the sum of the commission totals and the
 * commission lines themselves.
 */
public class MDoctorComissionTO {

	private Integer doctorID;
	private String doctorName;
	private BigDecimal total = Env.ZERO;
	private LinkedList<MComissionTO> comissionList = new LinkedList<MComissionTO>();

	public Integer getDoctorID() {
		return doctorID;
	}

	public void setDoctorID(Integer doctorID) {
		this.doctorID = doctorID;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public LinkedList<MComissionTO> getComissionList() {
		return comissionList;
	}

	/**
	 * Replaces the list reference itself, so later changes through either reference show in both.
	 */
	public void setComissionList(LinkedList<MComissionTO> comissionList) {
		this.comissionList = comissionList;
	}

}
