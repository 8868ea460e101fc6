/*
 * Supplies data for a form that links doctors to clinic locations and specialties: choice lists
 * for doctor, clinic, location and specialty, a five-column grid of existing links with its
 * headers and column classes, and counts used to detect a duplicate link or future calendar
 * entries. Every query is limited to the current client taken from Env. getTableData also fills
 * codes, mapping each grid row index to its smj_clinic_doctor_ID, so a caller reads getCodes after
 * loading the grid to find the record behind a selected row. Query errors are logged rather than
 * thrown.
 */
package com.norlarex.webui.apps.form;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Level;

import org.compiere.minigrid.IMiniTable;
import org.compiere.util.CLogger;
import org.compiere.util.DB;
import org.compiere.util.Env;
import org.compiere.util.Msg;

/**
 * The only state kept between calls is codes, which getTableData updates; the other methods depend
 * only on their arguments and the context.
 */
public class ClinicDoctor{

	/** Log - */
	public static CLogger log = CLogger.getCLogger(ClinicDoctor.class);
	
	/** Arreglo de codigos */
	private HashMap<Integer, Integer> codes = new HashMap<Integer, Integer>();
	
    /**
     * Headers follow the order of the cells getTableData puts in each row: clinic, location,
     * doctor, specialty, state; each label is translated by Msg.translate for the context.
     */
    public Vector<String> getTableColumnNames()
    {
        //  Header Info
        Vector<String> columnNames = new Vector<String>();
        columnNames.add(Msg.translate(Env.getCtx(), "hospital_id"));
        columnNames.add(Msg.translate(Env.getCtx(), "C_BPartner_Location_ID"));
        columnNames.add(Msg.translate(Env.getCtx(), "doctor"));
        columnNames.add(Msg.translate(Env.getCtx(), "smj_specialty_ID"));
        columnNames.add(Msg.translate(Env.getCtx(), "IsActive"));
        return columnNames;
    }
	/**
	 *  Carga los medicos por clinica en la tabla
	 */
	public Vector<Vector<Object>> getTableData(Integer idSpecialty, Integer idDoctor, 
			Integer idLocation, Integer idHospital)
	{
		StringBuffer sql = new StringBuffer();
		// smj_clinic_doctor_ID goes only into codes and name2 is joined onto the doctor's name, so
		// each grid row ends up with five cells.
		sql.append("SELECT x.smj_clinic_doctor_ID, c.name as clinic, b.name, b.name2, l.name as location, s.name AS specialty, x.isactive  ");
		sql.append("FROM smj_clinic_doctor x, c_bpartner c, c_bpartner b, c_bpartner_location l, smj_specialty s  ");
		// c_bpartner is joined twice: alias c is the clinic and alias b is the doctor.
		sql.append("WHERE c.c_bpartner_id = x.clinicID AND b.c_bpartner_id = x.doctorID "); 
		// The location is joined through the clinic, so only locations that belong to the clinic
		// partner match.
		sql.append("AND x.clinicID = l.c_bpartner_id and x.specialtyID = s.smj_specialty_ID ");
		sql.append("AND x.locationID = l.c_bpartner_location_ID ");
		// add el cliente activo.
		int clientId = Env.getAD_Client_ID(Env.getCtx());

    	sql.append(" AND c.ad_client_id = " + clientId + " ");
    	
		// Each filter is added only for an id above 0, so the 0 of the empty first row in the
		// choice lists means no filter; for example idDoctor 0 with idHospital 5 lists every
		// doctor at partner 5. The Integer arguments are unboxed here, so none may be null.
		if (idDoctor > 0) {
			sql.append("AND x.doctorID = " + idDoctor + " ");
		}
		
		if (idHospital > 0) {
			sql.append("AND x.clinicID = " + idHospital + " ");
		}
		
		if (idLocation > 0) {
			sql.append("AND x.locationID = " + idLocation + " ");
		}
		
		if (idSpecialty > 0) {
			sql.append("AND x.specialtyID = " + idSpecialty + " ");
		}
		
		// Rows sort by clinic, then location, then the doctor's name2 and name.
		sql.append(" ORDER BY c.name, l.name, b.name2, b.name ASC ");
		
		
		Vector<Vector<Object>> data = new Vector<Vector<Object>>();
		PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	// count is the index of the next grid row and is the key used in codes.
    	int count = 0;

    	try
    	{
    		pstmt = DB.prepareStatement(sql.toString(), null);

    		rs = pstmt.executeQuery();

    		while (rs.next()) {
	    		Vector<Object> line = new Vector<Object>();
	    		
	    		line.add(rs.getString("clinic"));
	    		line.add(rs.getString("location"));
	    		// A null name2 is left out, for example "Ana".
	    		line.add(rs.getString("name") + (rs.getString("name2") == null ? "" : " " + rs.getString("name2")));
	    		line.add(rs.getString("specialty"));
	    		String state = "";
	    		// Any isactive value other than 'Y' is shown as INACTIVO.
	    		if (rs.getString("isactive").equals("Y")) {
	    			state = "ACTIVO";
	    		} else {
	    			state = "INACTIVO";
	    		}
	    		line.add(state);
	    		data.add(line);
	    		// codes is never cleared, so a call returning 3 rows after one returning 5
	    		// overwrites keys 0 to 2 while keys 3 and 4 keep ids from the earlier call.
	    		codes.put(count, rs.getInt("smj_clinic_doctor_ID"));
	    		count = count + 1;
	    	}
	    }
	    catch (Exception e)
	    {
	    	// On a failure the rows read so far are returned, and codes keeps the entries already
	    	// put.
	    	log.log(Level.SEVERE, sql.toString(), e);
	    }
	    finally
	    {
	    	DB.close(rs, pstmt);
			rs = null; pstmt = null;		
	    } 

		return data;
	}
	
	/**
	 * Sets all five grid columns to String and read-only, matching the five cells per row from
	 * getTableData, then sizes the columns to their content.
	 */
	public void setTableColumnClass(IMiniTable dataTable) {
		//  Table UI
		int i = 0;
		dataTable.setColumnClass(i++, String.class, true);
		dataTable.setColumnClass(i++, String.class, true);
		dataTable.setColumnClass(i++, String.class, true);
		dataTable.setColumnClass(i++, String.class, true);
		dataTable.setColumnClass(i++, String.class, true);
		dataTable.autoSize();		
	}
	
    /**
     * Lists doctors for a choice list as [c_bpartner_id, name] rows; the join with
     * c_bpartner_location keeps only doctors that have at least one location row.
     */
    protected Vector<Vector<Object>> getDoctor()
    {
        StringBuffer sql = new StringBuffer();
        // DISTINCT lists a doctor with several locations once.
        sql.append("select distinct b.c_bpartner_id, b.name from c_bpartner b , c_bpartner_location l ");
        sql.append("where b.isactive = 'Y' and l.c_bpartner_id = b.c_bpartner_id ");
        sql.append("and b.isdoctor = 'Y' ");
    	// add el cliente activo.
        int clientId = Env.getAD_Client_ID(Env.getCtx());
        sql.append(" AND b.ad_client_id = " + clientId + " ");
        sql.append("order by name asc ");
        
        Vector<Vector<Object>> data = new Vector<Vector<Object>>();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
            pstmt = DB.prepareStatement(sql.toString(), null);
            rs = pstmt.executeQuery();
            Vector<Object> line = new Vector<Object>();
            // A [0, ""] row goes first so the list offers an empty choice whose id 0 getTableData
            // ignores; it is added only after the query runs, so a failed query returns an empty
            // list without it.
            line.add(0);
            line.add("");
            data.add(line);
            while (rs.next()) {
	            line = new Vector<Object>();
	            line.add(rs.getInt("c_bpartner_id"));
	            line.add(rs.getString("name"));
	            data.add(line);
            }
        }
        catch (Exception e)
        {
            log.log(Level.SEVERE, sql.toString(), e);
         }
        finally
        {
        	DB.close(rs, pstmt);
    		rs = null; pstmt = null;
        } 
        return data;
    }

    /**
     * Lists active partners flagged as clinics, led by the same [0, ""] row as getDoctor.
     */
    protected Vector<Vector<Object>> getHospital()
    {
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT b.c_bpartner_id, b.name FROM c_bpartner b ");
        sql.append("WHERE b.isactive = 'Y' and b.isclinic = 'Y'  ");
        // add el cliente activo.
        int clientId = Env.getAD_Client_ID(Env.getCtx());
        sql.append(" AND b.ad_client_id = " + clientId + " ");
        sql.append("ORDER BY name ASC ");
                
        Vector<Vector<Object>> data = new Vector<Vector<Object>>();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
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
        }
        catch (Exception e)
        {
            log.log(Level.SEVERE, sql.toString(), e);
         }
        finally
        {
        	DB.close(rs, pstmt);
    		rs = null; pstmt = null;
        } 
        return data;
    }
    
    /**
     * Lists the active locations of the partner whose id is idHospital as [c_bpartner_location_id,
     * name] rows, led by [0, ""].
     */
    protected Vector<Vector<Object>> getLocations(Integer idHospital)
    {
        StringBuffer sql = new StringBuffer();
        sql.append("select c_bpartner_location_id, name from c_bpartner_location ");
        sql.append("where isactive = 'Y' ");
     // add el cliente activo.
        int clientId = Env.getAD_Client_ID(Env.getCtx());
        sql.append(" AND ad_client_id = " + clientId + " ");
        sql.append("and c_bpartner_id  = " + idHospital + " ");
        sql.append("order by name asc ");
        
        Vector<Vector<Object>> data = new Vector<Vector<Object>>();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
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
        }
        catch (Exception e)
        {
            log.log(Level.SEVERE, sql.toString(), e);
         }
        finally
        {
        	DB.close(rs, pstmt);
    		rs = null; pstmt = null;
        } 
        return data;
    }

    /**
     * Lists the client's active specialties as [smj_specialty_id, name] rows, led by [0, ""].
     */
    protected Vector<Vector<Object>> getSpecialty()
    {
        StringBuffer sql = new StringBuffer();
        sql.append("select distinct s.smj_specialty_id, s.name from smj_specialty s  ");
        sql.append("where s.isactive = 'Y' ");
        // add el cliente activo.
        int clientId = Env.getAD_Client_ID(Env.getCtx());
        sql.append(" AND s.ad_client_id = " + clientId + " ");
        sql.append("order by s.name asc ");
        
        Vector<Vector<Object>> data = new Vector<Vector<Object>>();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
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
        }
        catch (Exception e)
        {
            log.log(Level.SEVERE, sql.toString(), e);
         }
        finally
        {
        	DB.close(rs, pstmt);
    		rs = null; pstmt = null;
        } 
        return data;
    }

    /**
     * Valida si existe un registro duplicado.
     * @param idSpecialty
     * @param idDoctor
     * @param idLocation
     * @return
     */
    public Integer validDuplicated(Integer idSpecialty, Integer idDoctor, Integer idLocation) {

    	// Counts links with the same specialty, doctor and location in the client; the clinic is
    	// not compared directly, only through the location.
    	StringBuffer sql = new StringBuffer();
        sql.append("select count(1) as total from smj_clinic_doctor ");
        sql.append("where specialtyID = " + idSpecialty + " ");
        sql.append("and doctorID = " + idDoctor + " ");
        sql.append("and locationID = " + idLocation + " ");
     // add el cliente activo.
        int clientId = Env.getAD_Client_ID(Env.getCtx());
        sql.append(" AND ad_client_id = " + clientId + " ");
        
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        // A count query always returns one row, so -1 remains only when the query fails; otherwise
        // the count is returned, for example 0 when no such link exists.
        Integer total = -1;
        try
        {
            pstmt = DB.prepareStatement(sql.toString(), null);
            rs = pstmt.executeQuery();
            if (rs.next()) {
            	total = rs.getInt("total");
            }
        }
        catch (Exception e)
        {
            log.log(Level.SEVERE, sql.toString(), e);
         }
        finally
        {
        	DB.close(rs, pstmt);
    		rs = null; pstmt = null;
        } 
        return total;
    }

	/**
	 * @return the codes
	 */
	public HashMap<Integer, Integer> getCodes() {
		// Returns the map itself rather than a copy, so it reflects the latest getTableData call
		// and any change the caller makes.
		return codes;
	}

	/**
     * Valida si existe un calendario existente.
     */
    protected Boolean existCalendar(Integer idSpecialty, Integer idDoctor, Integer idLocation) {
    	// True when at least one smj_calendar entry for this doctor, location and specialty starts
    	// after the current time; entries that already started are not counted.
    	StringBuffer sql = new StringBuffer();
        sql.append("SELECT count(1) as total FROM smj_calendar c ");
        sql.append("WHERE c.c_bpartner_id = " + idDoctor + " ");
    	sql.append("AND c.c_bpartner_location_id = " + idLocation + " ");
    	sql.append("AND c.smj_specialty_id = " + idSpecialty + " "); 
        // The current time is put into the SQL as a quoted literal in Timestamp.toString form
        // (year-month-day hours:minutes:seconds with a fraction), leaving the database to convert
        // it for the comparison.
        sql.append("AND c.Starttime > '" + new Timestamp(new Date().getTime()) + "' ");
        // add el cliente activo.
        int clientId = Env.getAD_Client_ID(Env.getCtx());
        sql.append(" AND c.ad_client_id = " + clientId + " ");
        
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        // false is returned both when no future entry exists and when the query fails.
        Boolean total = false;
        try
        {
            pstmt = DB.prepareStatement(sql.toString(), null);
            rs = pstmt.executeQuery();
            if (rs.next()) {
            	total = rs.getInt("total") > 0;
            }
        }
        catch (Exception e)
        {
            log.log(Level.SEVERE, sql.toString(), e);
         }
        finally
        {
        	DB.close(rs, pstmt);
    		rs = null; pstmt = null;
        } 
    	return total;
    }
}
