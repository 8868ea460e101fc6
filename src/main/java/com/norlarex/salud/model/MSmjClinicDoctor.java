/*
 * Adds no behavior to X_smj_clinic_doctor; its one constructor forwards the context, record ID and
 * transaction name unchanged.
 */
package com.norlarex.salud.model;

import java.util.Properties;

public class MSmjClinicDoctor extends X_smj_clinic_doctor {

	private static final long serialVersionUID = -637029891492267527L;

	public MSmjClinicDoctor(Properties ctx, int smjClinicDoctorID, String trxName) {
		super(ctx, smjClinicDoctorID, trxName);
	}

}
