/*
 * Inserts the rows tests need straight through SQL, each key taken from record_id_seq and every
 * row in the login client. exec throws when an update reports failure, so a helper either returns
 * its new id or stops the test. The helpers chain: partner and location feed assign and slot, slot
 * feeds appointment, and product with partner feeds commissionRule and saleLine; assignedDoctor
 * runs the first chain in one call.
 */
package com.norlarex;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.time.LocalDateTime;

import org.compiere.util.DB;
import org.compiere.util.Env;

/**
 * Makes the host's and the plug-in's rows that a test needs, each with new ids, in the login client.
 */
public class TestData {

	/**
	 * Read once, when the class loads, so the context must hold the logged-in client before any
	 * helper is first used.
	 */
	public static final int CLIENT = Env.getAD_Client_ID(Env.getCtx());
	public static final int FREE = 1000000, PREASSIGNED = 1000001, CONFIRMED = 1000002, CANCELLED = 1000003,
			ATTENDED = 1000004;

	public static int id() {
		// Each call takes the next sequence value, so ids differ between calls; the text result is
		// parsed back to int.
		return Integer.parseInt(value("SELECT nextval('record_id_seq')"));
	}

	public static String value(String sql, Object... params) {
		// No transaction name, so each statement runs on its own and commits at once.
		return DB.getSQLValueString(null, sql, params);
	}

	public static void exec(String sql, Object... params) {
		// Errors are not ignored, and a negative count means failure; the SQL text goes into the
		// exception.
		if (DB.executeUpdate(sql, params, false, null) < 0)
			throw new IllegalStateException(sql);
	}

	/** A partner named name + its id; flag is IsDoctor, IsClinic, IsPatient or null. */
	public static int partner(String name, String flag) {
		int id = id();
		// The id is appended to the name, e.g. Doctor1000500, so names stay distinct across runs.
		exec("INSERT INTO C_BPartner (C_BPartner_ID, AD_Client_ID, Value, Name, Name2) VALUES (?, ?, ?, ?, ?)",
				id, CLIENT, "V" + id, name + id, "N2");
		// The flag is put into the SQL as a column name, so it must be one of the listed column
		// names.
		if (flag != null)
			exec("UPDATE C_BPartner SET " + flag + " = 'Y' WHERE C_BPartner_ID = ?", id);
		return id;
	}

	public static int location(int partnerId, String phone) {
		int id = id();
		exec("INSERT INTO C_BPartner_Location (C_BPartner_Location_ID, AD_Client_ID, C_BPartner_ID, Name, phonecontact) "
				+ "VALUES (?, ?, ?, ?, ?)", id, CLIENT, partnerId, "Sede" + id, phone);
		return id;
	}

	public static int user(int partnerId) {
		int id = id();
		exec("INSERT INTO AD_User (AD_User_ID, AD_Client_ID, C_BPartner_ID, Name) VALUES (?, ?, ?, ?)", id, CLIENT,
				partnerId, "U" + id);
		return id;
	}

	public static int specialty(String name) {
		int id = id();
		exec("INSERT INTO smj_specialty (smj_specialty_ID, AD_Client_ID, Name) VALUES (?, ?, ?)", id, CLIENT, name + id);
		return id;
	}

	public static int assign(int clinicId, int locationId, int doctorId, int specialtyId) {
		int id = id();
		exec("INSERT INTO smj_clinic_doctor (smj_clinic_doctor_ID, AD_Client_ID, clinicid, locationid, doctorid, specialtyid) "
				+ "VALUES (?, ?, ?, ?, ?, ?)", id, CLIENT, clinicId, locationId, doctorId, specialtyId);
		return id;
	}

	public static int slot(int doctorId, int locationId, int specialtyId, LocalDateTime start, int stateId) {
		int id = id();
		exec("INSERT INTO smj_calendar (smj_calendar_ID, AD_Client_ID, attentiondate, C_BPartner_ID, C_BPartner_Location_ID, "
				+ "StartTime, EndTime, smj_specialty_ID, smj_state_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", id, CLIENT,
				Timestamp.valueOf(start), doctorId, locationId, Timestamp.valueOf(start), Timestamp.valueOf(start.plusMinutes(30)),
				specialtyId, stateId);
		return id;
	}

	/** The slot preassigned to the patient, with its encounter as the calendar form makes them; the encounter's id. */
	public static int appointment(int slotId, int patientId) {
		// Sets the slot to PREASSIGNED with the patient's id and a name made of Paciente plus that
		// id.
		exec("UPDATE smj_calendar SET smj_state_ID = ?, patientid = ?, patientname = ? WHERE smj_calendar_ID = ?", PREASSIGNED,
				patientId, "Paciente" + patientId, slotId);
		int id = id();
		// INSERT with SELECT copies the slot's id, its partner as doctorid and its StartTime as
		// citationdate; if no slot has slotId, no row is inserted and exec does not throw.
		exec("INSERT INTO smj_patient_encounter (smj_patient_encounter_ID, AD_Client_ID, smj_calendar_ID, C_BPartner_ID, "
				+ "doctorid, doctor, citationdate, smj_state_ID, smj_appointmentType_ID) SELECT ?, ?, smj_calendar_ID, ?, "
				+ "C_BPartner_ID, 'Doctor', StartTime, ?, 1000000 FROM smj_calendar WHERE smj_calendar_ID = ?", id, CLIENT,
				patientId, PREASSIGNED, slotId);
		return id;
	}

	public static int product() {
		int id = id();
		exec("INSERT INTO M_Product (M_Product_ID, AD_Client_ID, Value, Name) VALUES (?, ?, ?, ?)", id, CLIENT, "P" + id,
				"Producto" + id);
		return id;
	}

	public static void commissionRule(int doctorId, int productId, String previousTreating, String percentage, String cash) {
		exec("INSERT INTO smj_ComissionRules (smj_ComissionRules_ID, AD_Client_ID, C_BPartner_ID, M_Product_ID, "
				+ "IsPreviousTreating, PercentageComission, CashComission) VALUES (?, ?, ?, ?, ?, ?, ?)", id(), CLIENT,
				doctorId, productId, previousTreating, new BigDecimal(percentage), new BigDecimal(cash));
	}

	/**
	 * A sales invoice line, invoiced days ago, of an order line whose sales rep is lineRep in an order whose
	 * sales rep is orderRep; returns the invoice line's id.
	 */
	public static int saleLine(int patientId, int productId, int lineRep, int orderRep, String net, String qty, int days) {
		// All four ids are taken before any insert, so each row can name the ones it links to.
		int order = id(), orderLine = id(), invoice = id(), line = id();
		exec("INSERT INTO C_Order (C_Order_ID, AD_Client_ID, DocumentNo, C_BPartner_ID, SalesRep_ID) VALUES (?, ?, ?, ?, ?)",
				order, CLIENT, "O" + order, patientId, orderRep);
		exec("INSERT INTO C_OrderLine (C_OrderLine_ID, AD_Client_ID, C_Order_ID, M_Product_ID, SalesRep_ID) "
				+ "VALUES (?, ?, ?, ?, ?)", orderLine, CLIENT, order, productId, lineRep);
		exec("INSERT INTO C_Invoice (C_Invoice_ID, AD_Client_ID, DocumentNo, C_Order_ID, C_BPartner_ID, DateInvoiced, "
				+ "IsSOTrx, DocStatus) VALUES (?, ?, ?, ?, ?, ?, 'Y', 'CO')", invoice, CLIENT, "F" + invoice, order, patientId,
				Timestamp.valueOf(LocalDateTime.now().minusDays(days)));
		exec("INSERT INTO C_InvoiceLine (C_InvoiceLine_ID, AD_Client_ID, C_Invoice_ID, C_OrderLine_ID, M_Product_ID, "
				+ "LineNetAmt, QtyInvoiced) VALUES (?, ?, ?, ?, ?, ?, ?)", line, CLIENT, invoice, orderLine, productId,
				new BigDecimal(net), new BigDecimal(qty));
		return line;
	}

	/** A doctor assigned to a new clinic's location in a new specialty: {clinic, location, doctor, specialty}. */
	public static int[] assignedDoctor() {
		int clinic = partner("Clinica", "IsClinic");
		int location = location(clinic, null);
		int doctor = partner("Doctor", "IsDoctor");
		// The doctor also gets a location, which is not part of the assignment and is not
		// returned.
		location(doctor, null);
		int specialty = specialty("Especialidad");
		assign(clinic, location, doctor, specialty);
		return new int[] { clinic, location, doctor, specialty };
	}
}
