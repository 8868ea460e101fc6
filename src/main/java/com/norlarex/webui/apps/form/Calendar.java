/*
 * Supplies the data behind an appointment calendar screen. getCalendarData runs a filtered join
 * over appointments, states, specialties, doctor assignments, partners and locations. Its
 * nine-column rows line up with the translated headers from getCalendarColumnNames and with the
 * cell types set by setCalendarColumnClass. While filling the rows it records each row's
 * appointment id in the codes map, and getCodes exposes that map so a selected table row can be
 * traced back to its appointment. The protected lookup methods build filter lists of id/name
 * pairs, each led by a 0 entry that the id filters treat as "no filter". The remaining helpers
 * read single values and fall back to a default when the query fails.
 */
package com.norlarex.webui.apps.form;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Level;

import org.compiere.minigrid.IMiniTable;
import org.compiere.util.CLogger;
import org.compiere.util.DB;
import org.compiere.util.Env;
import org.compiere.util.Msg;
import org.compiere.util.Trx;

public class Calendar {

	/**
	 * Shared by every method here to log the failing SQL text at SEVERE level; failures are logged
	 * and never rethrown to the caller.
	 */
	public static CLogger log = CLogger.getCLogger(Calendar.class);
	/**
	 * Maps a table row index to its smj_calendar_id and is filled by getCalendarData. Keys restart
	 * at 0 on each call and overwrite earlier ones, so after a call that returns fewer rows the
	 * higher keys from an earlier call remain, and only keys below the current row count match the
	 * current table.
	 */
	private HashMap<Integer, Integer> codes = new HashMap<Integer, Integer>();
	
	/**
	 * Translated once, when the class loads; getState splices its trimmed text directly into a NOT
	 * IN (...) clause, so the message must read as a comma-separated SQL list of state ids.
	 */
	private static final String msgNoStateSelect = Msg.translate(Env.getCtx(), "msgNoStateSelect");
	
	// Retorna las columnas de la tabla
	public Vector<String> getCalendarColumnNames() {
		// The order of these headers must match the row vectors built in getCalendarData and the
		// types in setCalendarColumnClass; the fourth and eighth headers sit over the state name
		// and the patient name.
		Vector<String> columnNames = new Vector<String>();
	
		columnNames.add(Msg.translate(Env.getCtx(), "attentiondate"));
		columnNames.add(Msg.translate(Env.getCtx(), "starttime"));
		columnNames.add(Msg.translate(Env.getCtx(), "endtime"));
		columnNames.add(Msg.translate(Env.getCtx(), "smj_state_id"));
		columnNames.add(Msg.translate(Env.getCtx(), "doctor"));
		columnNames.add(Msg.translate(Env.getCtx(), "c_bpartner_location_id"));
		columnNames.add(Msg.translate(Env.getCtx(), "smj_specialty_id"));
		columnNames.add(Msg.translate(Env.getCtx(), "patientid"));
		columnNames.add(Msg.translate(Env.getCtx(), "phonecontact"));

		return columnNames;
	}

	/**
	 * Every Integer id must be non-null, because each one is unboxed for a "> 0" test outside the
	 * try block; zero or a negative value leaves that filter out. Dates are formatted as
	 * yyyy-MM-dd. With both dates the range is an inclusive BETWEEN, with only the start date it
	 * is open-ended, and with only the end date no date filter is applied.
	 */
	public Vector<Vector<Object>> getCalendarData(Date dateStart,
												  Date dateEnd,
												  Integer idSpecialty,
			                                      Integer idDoctor,
												  Integer idLocation,
												  Integer idHospital,
												  Integer idPatient,
												  Integer idState) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		StringBuffer sql = new StringBuffer();
		sql.append("SELECT d.name, d.name2, l.name as location, c.attentiondate, c.starttime, c.endtime, s.name as state, ");
		sql.append(" x.name as specialty, c.smj_calendar_id, patientname, c.phonecontact ");
		sql.append("FROM smj_calendar c, smj_state s, smj_specialty x, smj_clinic_doctor z, c_bpartner d, c_bpartner_location l ");
		sql.append("WHERE c.isactive = 'Y' AND s.smj_state_id = c.smj_state_id AND x.smj_specialty_id = c.smj_specialty_id  ");
		sql.append("AND c.c_bpartner_id = d.c_bpartner_id AND c.c_bpartner_location_id = l.c_bpartner_location_id ");
		// Joining smj_clinic_doctor on location, specialty and doctor together keeps only
		// appointments whose doctor assignment row exists, and the hospital filter below depends
		// on this join through z.clinicid.
		sql.append("AND c.c_bpartner_location_id = z.locationid AND c.smj_specialty_id = z.specialtyid AND c.c_bpartner_id = z.doctorid ");

		if (dateStart != null && dateEnd != null)
			sql.append("AND c.attentiondate between '" + sdf.format(dateStart) + "' AND '" + sdf.format(dateEnd) + "' ");
		else if (dateStart != null)
			sql.append("AND c.attentiondate >= '" + sdf.format(dateStart) + "' ");

		if (idSpecialty > 0)
			sql.append("AND c.smj_specialty_id = " + idSpecialty + " ");

		if (idDoctor > 0)
			sql.append("AND c.c_bpartner_id = " + idDoctor + " ");

		if (idHospital > 0)
			sql.append("AND z.clinicid =  " + idHospital + " ");

		if (idLocation > 0)
			sql.append("AND l.c_bpartner_location_id = " + idLocation + " ");

		if (idPatient > 0)
			sql.append("AND c.patientid = " + idPatient + " ");

		if (idState > 0)
			sql.append("AND c.smj_state_id = " + idState + " ");

		// Rows are limited to the client of the current login context.
		int clientId = Env.getAD_Client_ID(Env.getCtx());
		sql.append(" AND c.ad_client_id = " + clientId + " ");
		sql.append(" order by c.attentiondate, c.starttime, c.endtime, d.name, d.name2, s.name asc ");

		// A freshly created named transaction carries the query, and the finally block closes it
		// whether or not the read succeeds.
		Trx trx = Trx.get(Trx.createTrxName("AL"), true);

		// Get rows from Cursor and build Vector
		final Vector<Vector<Object>> data = new Vector<Vector<Object>>();

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int count = 0;
		try {
			// Column values are read by label, so any change to the SELECT aliases above must be
			// mirrored in the loop below.
			pstmt = DB.prepareStatement(sql.toString(), trx.getTrxName());
			rs = pstmt.executeQuery();

			while (rs.next()) {
				final Vector<Object> line = new Vector<Object>();

							line.add( rs.getTimestamp("attentiondate") );
                line.add( rs.getTime("starttime") );
                line.add( rs.getTime("endtime") );
                line.add( rs.getString("state") );
                // A null name reads as "null"; a null name2 is left out, for example "Ana".
                line.add( rs.getString("name") + (rs.getString("name2") == null ? "" : " " + rs.getString("name2")) );
                line.add( rs.getString("location") );
                line.add( rs.getString("specialty") );
                line.add(   rs.getString("patientname") );
                line.add( rs.getString("phonecontact") );
				
                data.add(line);
				// count grows in step with data, so the key equals the row's index in the returned
				// vector; the third row read is stored under key 2.
				codes.put(count, rs.getInt("smj_calendar_id") );
				count++;
			}
		} catch (Exception e) {
			// On a failure, the rows read so far are kept and returned, and the result is an empty
			// vector if the query itself failed.
			log.log(Level.SEVERE, sql.toString(), e);
		} finally {
			DB.close(rs, pstmt);
			trx.close();
			rs = null;
			pstmt = null;
		}

		return data;
	}

	// Define el tipo de las columnas de la tabla
	public void setCalendarColumnClass(IMiniTable calendarTable) {
		int i = 0;

		// i++ walks columns 0 to 8 in the same order as the headers and the row data: one
		// Timestamp, two Times, then six Strings.
		calendarTable.setColumnClass(i++, Timestamp.class, true);
		calendarTable.setColumnClass(i++, Time.class, true);
		calendarTable.setColumnClass(i++, Time.class, true);
		calendarTable.setColumnClass(i++, String.class, true);
		calendarTable.setColumnClass(i++, String.class, true);
		calendarTable.setColumnClass(i++, String.class, true);
		calendarTable.setColumnClass(i++, String.class, true);
		calendarTable.setColumnClass(i++, String.class, true);
		calendarTable.setColumnClass(i++, String.class, true);

		// Sizing runs after the classes are set, so it works on the final column definitions.
		calendarTable.autoSize();
	}
	
	// Retorna los estados
	protected Vector<Vector<Object>> getState(){

		// The state ids to hide come only from the translated message, so the choice of excluded
		// states is made in that message and not in code.
		String sql = "SELECT smj_state_id, name FROM smj_state WHERE smj_state_id not in ("
				+ msgNoStateSelect.trim()
				+ ")";

		Vector<Vector<Object>> data = new Vector<Vector<Object>>();

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			pstmt = DB.prepareStatement(sql, null);
			rs = pstmt.executeQuery();
			// The blank row with id 0 is added only after the query has executed, so a failed
			// prepare or execute returns an empty list without it. When the 0 is chosen and passed
			// back as an id, the "> 0" tests treat it as no filter.
			Vector<Object> line = new Vector<Object>();
			line.add(0);
			line.add("");
			data.add(line);

			while (rs.next()) {
				line = new Vector<Object>();
				line.add(rs.getInt("smj_state_id"));
				line.add(rs.getString("name"));

				data.add(line);
			}
		} catch (Exception e) {
			log.log(Level.SEVERE, sql, e);
		} finally {
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}

		return data;
	}	
	
	// Trae las especialidades de acuerdo al médico, sucursal u hospital
	protected Vector<Vector<Object>> getSpecialty(Integer idDoctor, Integer idLocation, Integer idHospital){
		
		// Each filter adds its own subquery, and the subqueries are combined with AND. For
		// example, doctor 5 with hospital 9 yields the specialties doctor 5 has anywhere that
		// hospital 9 also offers, not necessarily specialties doctor 5 practises at hospital 9.
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT distinct s.smj_specialty_id, s.name FROM smj_specialty s  ");
		// This base subquery keeps only specialties that have at least one smj_clinic_doctor row,
		// and that row's active flag is not checked.
		sql.append("WHERE s.isactive = 'Y' AND s.smj_specialty_id in (SELECT distinct specialtyid FROM smj_clinic_doctor ) ");
		
		int clientId = Env.getAD_Client_ID(Env.getCtx());
		sql.append(" AND s.ad_client_id = " + clientId + " ");

		if (idLocation > 0) {
			sql.append("AND s.smj_specialty_id in "); 
			sql.append("(SELECT distinct specialtyid FROM smj_clinic_doctor WHERE isactive = 'Y' AND locationid = " + idLocation + ")");
		}

		if (idDoctor > 0){	
			sql.append("AND s.smj_specialty_id in "); 
			sql.append("(SELECT distinct specialtyid FROM smj_clinic_doctor WHERE isactive = 'Y' AND doctorid = " + idDoctor + ")");
		}	
		
		if (idHospital > 0){
			sql.append("AND s.smj_specialty_id in "); 
			sql.append("(SELECT distinct specialtyid FROM smj_clinic_doctor WHERE isactive = 'Y' AND clinicid = " + idHospital + ")");
		}
						
		Vector<Vector<Object>> data = new Vector<Vector<Object>>();

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			pstmt = DB.prepareStatement(sql.toString(), null);
			rs = pstmt.executeQuery();
			Vector<Object> line = new Vector<Object>();
			line.add(0);
			line.add("");
			
			data.add(line);

			while (rs.next()) {
				line = new Vector<Object>();
				line.add(rs.getInt("smj_specialty_id"));
				line.add(rs.getString("name"));

				data.add(line);
			}
		} catch (Exception e) {
			log.log(Level.SEVERE, sql.toString(), e);
		} finally {
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}

		return data;		
	}
	
	// Trae los doctores de acuerdo a la especialidad, sucursal u hospital
	protected Vector<Vector<Object>> getDoctor(Integer idSpecialty, Integer idLocation, Integer idHospital){

		// Lists active partners flagged as doctors for the current client. As in getSpecialty,
		// each filter is a separate subquery on smj_clinic_doctor, so the filters are not tied to
		// one assignment row.
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT distinct b.c_bpartner_id, b.name FROM c_bpartner b ");
		sql.append("WHERE b.isactive = 'Y' AND b.isdoctor = 'Y'  ");

		int clientId = Env.getAD_Client_ID(Env.getCtx());
		sql.append(" AND b.ad_client_id = " + clientId + " ");

		if (idSpecialty > 0) {
			sql.append("AND b.c_bpartner_id in "); 
			sql.append("(SELECT distinct doctorid FROM smj_clinic_doctor WHERE isactive = 'Y' AND specialtyid = " + idSpecialty + ")");
		}

		if (idLocation > 0) {
			 sql.append("AND b.c_bpartner_id in ");
			 sql.append("(SELECT distinct doctorid FROM smj_clinic_doctor WHERE isactive = 'Y' AND locationid = " + idLocation + ")");
		}

		if (idHospital > 0) {
			 sql.append("AND b.c_bpartner_id in ");
			 sql.append("(SELECT distinct doctorid FROM smj_clinic_doctor WHERE isactive = 'Y' AND clinicid = " + idHospital + ") ");
		}

		sql.append("ORDER BY b.name  ASC");
		
		Vector<Vector<Object>> data = new Vector<Vector<Object>>();

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			pstmt = DB.prepareStatement(sql.toString(), null);
			rs = pstmt.executeQuery();
			Vector<Object> line = new Vector<Object>();
			line.add(0);
			line.add("");
			
			data.add(line);

			while (rs.next()) {
				line = new Vector<Object>();
				line.add(rs.getInt("c_bpartner_id"));
				line.add(rs.getString("name"));

				data.add(line);
			}
		} catch (Exception e) {
			log.log(Level.SEVERE, sql.toString(), e);
		} finally {
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}

		return data;		
	}	
	
	// Trae los locations de acuerdo al hospital
	protected Vector<Vector<Object>> getLocations(Integer idSpecialty, Integer idDoctor, Integer idHospital){

		// Unlike the other filters, the hospital id is always applied here: 0 is not read as "any"
		// and only matches a clinic partner with that id. Only locations belonging to partners
		// flagged as clinics are returned.
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT distinct l.c_bpartner_location_id, l.name FROM c_bpartner_location l, c_bpartner b ");
		sql.append("WHERE l.isactive = 'Y' AND b.c_bpartner_id = l.c_bpartner_id ");
		sql.append("AND b.isclinic = 'Y' ");
		sql.append("AND b.c_bpartner_id = " + idHospital + " ");

		int clientId = Env.getAD_Client_ID(Env.getCtx());
		sql.append(" AND l.ad_client_id = " + clientId + " ");

		if (idSpecialty > 0) {
			 sql.append("AND l.c_bpartner_location_id in ");
			 sql.append("(SELECT distinct locationid FROM smj_clinic_doctor WHERE isactive = 'Y' AND specialtyid = " + idSpecialty + ") ");
		}

		if (idDoctor > 0) {
			 sql.append("AND l.c_bpartner_location_id in ");
			 sql.append("(SELECT distinct locationid FROM smj_clinic_doctor WHERE isactive = 'Y' AND doctorid = " + idDoctor + ") ");
		}
		
		sql.append("order by name asc ");
		
		Vector<Vector<Object>> data = new Vector<Vector<Object>>();

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			pstmt = DB.prepareStatement(sql.toString(), null);
			rs = pstmt.executeQuery();
			Vector<Object> line = new Vector<Object>();
			line.add(0);
			line.add("");
			
			data.add(line);

			while (rs.next()) {
				line = new Vector<Object>();
				line.add(rs.getInt("c_bpartner_location_id"));
				line.add(rs.getString("name"));

				data.add(line);
			}
		} catch (Exception e) {
			log.log(Level.SEVERE, sql.toString(), e);
		} finally {
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}
 
		return data;		
	}	
		
	
	// Trae los hospitales
	protected Vector<Vector<Object>> getHospital(Integer idSpecialty, Integer idDoctor, Integer idLocation){
		
		// Lists active clinic partners for the current client, and each filter narrows the list
		// through its own smj_clinic_doctor subquery.
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT distinct b.c_bpartner_id, b.name FROM c_bpartner b  ");
		sql.append("WHERE b.isactive = 'Y' AND b.isclinic = 'Y' ");

		int clientId = Env.getAD_Client_ID(Env.getCtx());
		sql.append(" AND b.ad_client_id = " + clientId + " ");

		if (idSpecialty > 0) {
			 sql.append("AND b.c_bpartner_id in ");
			 sql.append("(SELECT distinct clinicid FROM smj_clinic_doctor WHERE isactive = 'Y' AND specialtyid = " + idSpecialty + ") ");
		}

		if (idLocation > 0) {
			 sql.append("AND b.c_bpartner_id in ");
			 sql.append("(SELECT distinct clinicid FROM smj_clinic_doctor WHERE isactive = 'Y' AND locationid = " + idLocation + ") ");
		}

		if (idDoctor > 0) {
			 sql.append("AND b.c_bpartner_id in ");
			 sql.append("(SELECT distinct clinicid FROM smj_clinic_doctor WHERE isactive = 'Y' AND doctorid = " + idDoctor + ") ");
		}

		sql.append("order by b.name asc");
		
		Vector<Vector<Object>> data = new Vector<Vector<Object>>();

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			pstmt = DB.prepareStatement(sql.toString(), null);
			rs = pstmt.executeQuery();
			Vector<Object> line = new Vector<Object>();
			line.add(0);
			line.add("");
			
			data.add(line);

			while (rs.next()) {
				line = new Vector<Object>();
				line.add(rs.getInt("c_bpartner_id"));
				line.add(rs.getString("name"));

				data.add(line);
			}
		} catch (Exception e) {
			log.log(Level.SEVERE, sql.toString(), e);
		} finally {
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}

		return data;		
	}	

	//Trae el estado del calendario
	protected Integer getStateCalendar(Integer calendarId) {

		// Keeps -1 if nothing is read. When no appointment matches, next() returns false and the
		// following getInt fails, which is logged, so the method still returns -1.
		Integer stateId = -1;
	
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT smj_state_id FROM smj_calendar ");
		sql.append("WHERE smj_calendar_id = " + calendarId + " ");
		
		int clientId = Env.getAD_Client_ID(Env.getCtx());
		sql.append(" AND ad_client_id = " + clientId + " ");

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			pstmt = DB.prepareStatement(sql.toString(), null);
			rs = pstmt.executeQuery();
			rs.next();
			
			stateId = rs.getInt("smj_state_id");
					
		} catch (Exception e) {
			log.log(Level.SEVERE, sql.toString(), e);
		} finally {
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}

		return stateId;		
	}
	

	//Trae el total de fechas tomadas por el paciente por especialidad 
	protected Integer getPatientDates(Integer bpartnerValue, Integer specialtyId) {

		// Counts every appointment row for the patient and specialty, whatever its active flag or
		// client. The result is 0 when there are none and -1 only when the query fails.
		Integer total = -1;
	
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT count(1) AS total FROM smj_calendar ");
		sql.append("WHERE patientid  = " + bpartnerValue + " ");
		sql.append("AND smj_specialty_id = " + specialtyId + " ");

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			pstmt = DB.prepareStatement(sql.toString(), null);
			rs = pstmt.executeQuery();
			rs.next();
			
			total = rs.getInt("total");
		} catch (Exception e) {
			log.log(Level.SEVERE, sql.toString(), e);
		} finally {
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}

		return total;		
	}
	
	// Valida si es paciente
	protected Boolean getIsPatient(Integer bpartnerValue) {

		// Starts as false. The flag is trimmed before the comparison with "Y", so padded values
		// still count. A null column or a missing partner makes the read fail, which is logged and
		// leaves false.
		Boolean patient = false;
	
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT ispatient FROM c_bpartner ");
		sql.append("WHERE c_bpartner_id = " + bpartnerValue + " ");
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			pstmt = DB.prepareStatement(sql.toString(), null);
			rs = pstmt.executeQuery();
			rs.next();
			
			String data = rs.getString("ispatient");
			
			if (data.trim().equals("Y"))
				patient = true;
		} catch (Exception e) {
			log.log(Level.SEVERE, sql.toString(), e);
		} finally {
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}

		return patient;		
	}	
	
	// Trae el registro paciente asociado a la cita
	protected HashMap<String,Integer> getValidaCalendar(Integer calendarId) {

		// Fills the keys patientTableId, stateId and bpartnerId from the first encounter row. With
		// no encounter for the appointment, the first getInt fails before any put, so callers get
		// an empty map rather than defaults.
		HashMap<String,Integer> data = new HashMap<String,Integer>();
	
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT smj_patient_encounter_id, smj_state_id, c_bpartner_id FROM smj_patient_encounter ");
		sql.append("WHERE smj_calendar_id = " + calendarId + " ");
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			pstmt = DB.prepareStatement(sql.toString(), null);
			rs = pstmt.executeQuery();
			rs.next();
			
			data.put("patientTableId", rs.getInt("smj_patient_encounter_id"));
			data.put("stateId", rs.getInt("smj_state_id"));
			data.put("bpartnerId", rs.getInt("c_bpartner_id"));
			
		} catch (Exception e) {
			log.log(Level.SEVERE, sql.toString(), e);
		} finally {
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}

		return data;		
	}	
	
	// Trae el id de la locacion del partner... de momento toma la primera
	protected Integer getLocacionPartner(Integer bpartnerValue) {

		// There is no ORDER BY, so when a partner has several active locations the database
		// decides which one comes first; -1 means none was found or the query failed.
		Integer location = -1;
	
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT c_bpartner_location_ID FROM c_bpartner_location WHERE isactive = 'Y' ");
		sql.append("AND c_bpartner_ID =  " + bpartnerValue + " ");
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			pstmt = DB.prepareStatement(sql.toString(), null);
			rs = pstmt.executeQuery();
			rs.next();
			
			location = rs.getInt("c_bpartner_location_ID");
					
		} catch (Exception e) {
			log.log(Level.SEVERE, sql.toString(), e);
		} finally {
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}

		return location;		
	}	
	
	// Trae los precios
	protected HashMap<String,BigDecimal> getPrice(Integer productId) {
		
		// Reads one row for the product from any active price list in the order the database
		// returns. The values can be null, and the map is empty when there is no price row.
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT pricelist, pricestd, pricelimit FROM M_ProductPrice WHERE isactive = 'Y' ");
		sql.append("AND M_Product_id = " + productId + " ");
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		HashMap<String,BigDecimal> data = new HashMap<String,BigDecimal>();
		
		try {
			pstmt = DB.prepareStatement(sql.toString(), null);
			rs = pstmt.executeQuery();
			rs.next();
			
			data.put("pricelist", rs.getBigDecimal("pricelist"));
			data.put("pricestd", rs.getBigDecimal("pricestd"));
			data.put("pricelimit", rs.getBigDecimal("pricelimit"));
					
		} catch (Exception e) {
			log.log(Level.SEVERE, sql.toString(), e);
		} finally {
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}

		return data;		
	}
	
	// Trae el vendedor
	protected Integer getSalesRep(Integer idDoctor) {
		
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT ad_user_id FROM ad_user WHERE isactive = 'Y' ");
		sql.append("AND c_bpartner_id = " + idDoctor + " ");
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		// Returns the id of the first active user linked to the doctor's partner, or -1 when there
		// is none.
		Integer data = -1;
		
		try {
			pstmt = DB.prepareStatement(sql.toString(), null);
			rs = pstmt.executeQuery();
			rs.next();
					
			data = rs.getInt("ad_user_id");
		} catch (Exception e) {
			log.log(Level.SEVERE, sql.toString(), e);
		} finally {
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}

		return data;		
	}	
		
	
	// Trae el nombre del partner
	protected String getBpartnerName(Integer bpartnerValue) {
		
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT name as patientName FROM c_bpartner ");
		sql.append("WHERE c_bpartner_id = " + bpartnerValue + " ");

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		// The result stays "" when no partner matches, because that read fails and is logged, and
		// it is null when the partner's name is null.
		String data = "";
		
		try {
			pstmt = DB.prepareStatement(sql.toString(), null);
			rs = pstmt.executeQuery();
			rs.next();
			
			data = rs.getString("patientName");
		} catch (Exception e) {
			log.log(Level.SEVERE, sql.toString(), e);
		} finally {
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}

		return data;		
	}	
	
	// Trae el teléfono del partner
	protected String getBpartnerPhone(Integer bpartnerValue) {
		
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT phonecontact FROM c_bpartner_location ");
		sql.append("WHERE c_bpartner_id = " + bpartnerValue + " ");

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String data = "";
		
		try {
			pstmt = DB.prepareStatement(sql.toString(), null);
			rs = pstmt.executeQuery();
			
			// Unlike the other single-value helpers, this one checks next(), so a partner without
			// a location gives "" with nothing logged. Only the first location's phone is
			// returned.
			if (rs.next())
				data = rs.getString("phonecontact");
		} catch (Exception e) {
			log.log(Level.SEVERE, sql.toString(), e);
		} finally {
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}

		return data;		
	}	

	/**
	 * Returns the live map itself, so every later call to getCalendarData changes what holders of
	 * this reference see.
	 */
	public HashMap<Integer, Integer> getCodes() {
		return codes;
	}
}
