/*
 * Reads, counts and deletes smj_calendar schedule entries for doctors, and defines how they are
 * shown in a grid by overriding the column methods of Calendar. getCalendarData joins each entry
 * to its state, specialty, partner and location, and to the smj_clinic_doctor row matching its
 * doctor, specialty and location. Each id filter is applied only when the id is above 0. getExist
 * and deleteCalendarData both select by doctor and a start-time window. getCalendarColumnNames and
 * setCalendarColumnClass must list the same five columns in the order getCalendarData fills each
 * row.
 */
package com.norlarex.webui.apps.form;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import java.util.logging.Level;

import org.compiere.minigrid.IMiniTable;
import org.compiere.util.CLogger;
import org.compiere.util.DB;
import org.compiere.util.Env;
import org.compiere.util.Msg;

public class RulesCalendar extends Calendar {
	
	/**	Static Logger	*/
	public static CLogger			log = CLogger.getCLogger(RulesCalendar.class);
	
	/**
	 * 	Delete Data
	 *	@param dateStart dateStart
	 *	@param dateEnd dateEnd
	 *	@param idState idState
	 *	@param idDoctor idDoctor
	 *	@param idSpecialty idSpecialty
	 *	@return Integer
	 */
	public Integer deleteCalendarData(Date dateStart, Date dateEnd, Integer idState, Integer idDoctor, Integer idSpecialty) {
		
		StringBuffer sql = new StringBuffer ();
		sql.append(" DELETE FROM smj_calendar c WHERE isactive = 'Y' ");
		sql.append(" AND c_bpartner_id = " + idDoctor + " ");	
		sql.append(" AND c.smj_specialty_id = " + idSpecialty + " ");
		// Timestamp.toString writes the full time of day of each bound, so the range is exact to
		// the second and beyond. getCalendarData, by contrast, compares whole days.
		sql.append(" AND c.starttime between '" + new Timestamp(dateStart.getTime()) + "' AND '" + new Timestamp(dateEnd.getTime()) + "' ");
		
		if (idState > 0) {
			sql.append(" AND smj_state_id = " + idState + " ");
		}
		
		PreparedStatement pstmt = null;
		Integer dato = 0;
		try {
			pstmt = DB.prepareStatement (sql.toString (), null);
			dato = pstmt.executeUpdate();
			
		} catch (Exception e) {
			log.log (Level.SEVERE, sql.toString (), e);
			
		} finally {
			DB.close(pstmt);
			pstmt = null;
		}
		return dato;
	}   //  deleteCalendarData
	
	/**
	 * 	Counts calendar entries
	 *	@param dateStart dateStart
	 *	@param dateEnd dateEnd
	 *	@param idState idState
	 *	@param idDoctor idDoctor
	 *	@return Integer
	 */
	public Integer getExist(Date dateStart, Date dateEnd, Integer idState, Integer idDoctor) {
		
		StringBuffer sql = new StringBuffer ();
		sql.append("select count(1) as total from smj_calendar c where smj_state_id = " + idState + " ");
		sql.append(" and c.starttime between '" + new Timestamp(dateStart.getTime()) + "' and '" + new Timestamp(dateEnd.getTime()) + "' ");
		sql.append("and c_bpartner_id = " + idDoctor + " ");
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Integer total = 0;
		
		try {
			pstmt = DB.prepareStatement(sql.toString(), null);
			rs = pstmt.executeQuery();
			
			// The count query returns a single row, so this loop reads it once.
			while (rs.next()) {
				total = rs.getInt("total");
			}
			
			
		} catch (Exception e) {
			log.log(Level.SEVERE, sql.toString(), e);
			
		} finally {
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}
		
		return total;
	}   //  getExist
	
	/**
	 * 	Calendar GetData
	 *	@param dateStart dateStart
	 *	@param dateEnd dateEnd
	 *	@param idSpecialty idSpecialty
	 *	@param idDoctor idDoctor
	 *	@param idLocation idLocation
	 *	@param idHospital idHospital
	 *	@param idState idState
	 *	@return Vector of rows
	 */
	@SuppressWarnings("deprecation")
	public Vector<Vector<Object>> getCalendarData(Date dateStart, Date dateEnd, Integer idSpecialty, Integer idDoctor, 
			Integer idLocation, Integer idHospital, Integer idState) {
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		
		StringBuffer sql = new StringBuffer ();
		sql.append ("select c.attentiondate, c.starttime, c.endtime, s.name as state, x.name as specialty ");
		sql.append ("from smj_calendar c, smj_state s, smj_specialty x, smj_clinic_doctor z, c_bpartner d, c_bpartner_location l ");
		sql.append (	"where c.isactive = 'Y' and s.smj_state_id = c.smj_state_id and x.smj_specialty_id = c.smj_specialty_id  " );
		sql.append ( "and c.c_bpartner_id = d.c_bpartner_id and c.c_bpartner_location_id = l.c_bpartner_location_id " );
		// Entries without a smj_clinic_doctor row for the same location, specialty and doctor are
		// dropped, even when idHospital is 0.
		sql.append ( "and c.c_bpartner_location_id = z.locationid and c.smj_specialty_id = z.specialtyid and c.c_bpartner_id = z.doctorid " );
		
		if (dateStart != null && dateEnd != null) {
			// Whole-day bounds on attentiondate, both days included. The filter is skipped when
			// either date is null.
			sql.append (	"and attentiondate between '" + sdf.format(dateStart) + "' and '" + sdf.format(dateEnd) + "' ");
		}
		
		// Each id filter is added only when the id is above 0; 0 or a negative value means no
		// filter on that field.
		if (idSpecialty > 0) {
			sql.append (	"and c.smj_specialty_id = " + idSpecialty + " ");
		}
		
		if (idDoctor > 0) {
			sql.append (	"and c.c_bpartner_id = " + idDoctor + " ");
		}
		
		if (idHospital > 0) {
			sql.append ( "and z.clinicid =  " + idHospital + " ");
		}
		
		if (idLocation > 0) {
			sql.append (	"and c.c_bpartner_location_id = " + idLocation + " ");
		}

		if (idState > 0) {
			sql.append (	"and c.smj_state_id = " + idState + " ");
		}
		
		// Sorted by date and times, then by the doctor's name fields, then by state name.
		sql.append( " order by c.attentiondate, c.starttime, c.endtime, d.name, d.name2, s.name asc ");
		
		Vector<Vector<Object>> data = new Vector<Vector<Object>>();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			pstmt = DB.prepareStatement (sql.toString (), null);
			rs = pstmt.executeQuery ();

			while (rs.next ())
			{
				Vector<Object> line = new Vector<Object> ();
				// The value types here must match setCalendarColumnClass: Timestamp, Time, Time,
				// String, String.
				line.add (rs.getTimestamp ("attentiondate"));
				line.add (rs.getTime ("starttime"));
				line.add (rs.getTime ("endtime"));
				line.add (rs.getString ("state"));
				line.add (rs.getString ("specialty"));
				data.add (line);
			}
		}
		catch (Exception e)
		{
			log.log (Level.SEVERE, sql.toString (), e);
		}
		finally
		{
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}
		return data;
	}   //  getCalendarData

	/**
	 * 	Calendar Column Header
	 *	@return Vector of column names
	 */
	@Override
	public Vector<String> getCalendarColumnNames ()
	{
		// Translated headers in the same order as the values getCalendarData puts in each row.
		Vector<String> columnNames = new Vector<String> ();
		columnNames.add (Msg.translate (Env.getCtx(), "attentiondate"));
		columnNames.add (Msg.translate (Env.getCtx(), "starttime"));
		columnNames.add (Msg.translate (Env.getCtx(), "endtime"));
		columnNames.add (Msg.translate (Env.getCtx(), "smj_state_id"));
		columnNames.add (Msg.translate (Env.getCtx(), "smj_specialty_id"));
		return columnNames;
	}   //  getCalendarColumnNames
	
	/**
	 * 	Set Calendar Column Class
	 *	@param calendarTable table
	 */
	@Override
	public void setCalendarColumnClass (IMiniTable calendarTable) {
		int i = 0;
		// The true argument marks each column read-only, and each class matches the value type
		// read from the result set.
		calendarTable.setColumnClass (i++, Timestamp.class, true);		//	0-Attentiondate
		calendarTable.setColumnClass (i++, Time.class, true);			//	1-Starttime
		calendarTable.setColumnClass (i++, Time.class, true);			//	2-EndTime
		calendarTable.setColumnClass (i++, String.class, true);			//	3-State
		calendarTable.setColumnClass (i++, String.class, true);			//	4-Specialty
		
		calendarTable.autoSize ();
	}   //  setCalendarColumnClass
}
