/*
 * Builds 30-minute appointment slots from one rule record. doIt reads the rule whose id is the
 * process record into the instance fields. processData then walks day by day from the rule's start
 * to its end, and for each weekday whose flag is "Y", blocks cuts that day's span into slots that
 * saveData stores as new calendar records in the process transaction. The fields are shared state,
 * so processData, blocks and saveData only work after doIt has filled them.
 */
package com.norlarex.salud.process;

import com.norlarex.salud.model.MSmjCalendar;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;

import org.compiere.process.SvrProcess;
import org.compiere.util.CLogger;
import org.compiere.util.DB;

public class GenerateCalendar extends SvrProcess
{
	private static CLogger log = CLogger.getCLogger(GenerateCalendar.class);

	private int p_Record_ID = 0;
	/**
	 * State id given to every generated slot.
	 */
	private static Integer stateFree = 1000000;
	
	/**
	 * Filled from the rule row by doIt; getInt gives 0 for an SQL NULL.
	 */
	private Integer c_bpartner_id;
	private Integer c_bpartner_location_id;
	private Date starttime;
	private Date endtime;
	private Integer smj_specialty_id;
	private String ismonday;
	private String istuesday;
	private String iswednesday;
	private String isthursday;
	private String isfriday;
	private String issaturday;
	private String issunday;
	private Integer block;

	
	protected void prepare()
	{
		p_Record_ID = getRecord_ID();
	} //	prepare

	
	protected String doIt() throws Exception
	{
		
		// Generate Calendar
		String sql = "SELECT * FROM smj_rules WHERE smj_rules_id = " + p_Record_ID;
	
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			pstmt = DB.prepareStatement (sql, get_TrxName());
			rs = pstmt.executeQuery ();
			// Only the first row is used; when no rule matches, nothing is generated and the
			// process still ends normally.
			if (rs.next ())
			{
				c_bpartner_id = rs.getInt("c_bpartner_id");
				c_bpartner_location_id = rs.getInt("c_bpartner_location_id");
				starttime = rs.getTimestamp("starttime");
				endtime = rs.getTimestamp("endtime");
				smj_specialty_id = rs.getInt("smj_specialty_id");
				ismonday = rs.getString("ismonday");
				isthursday = rs.getString("isthursday");
				iswednesday = rs.getString("iswednesday");
				istuesday = rs.getString("istuesday");
				isfriday = rs.getString("isfriday");
				issaturday = rs.getString("issaturday");
				issunday = rs.getString("issunday");
				block = rs.getInt("block");
				processData();
			}
		}
		catch (Exception e)
		{
			// Any failure, including a failed slot save, is logged and thrown on, so the process
			// fails and its transaction, with the slots made so far, is rolled back.
			log.log(Level.SEVERE, sql, e);
			throw e;
		}
		finally
		{
			DB.close(rs, pstmt);
			rs = null; pstmt = null;
		}
		
		
		
		return null;
	}
	
	
	private void processData() {
		Calendar cal = Calendar.getInstance();
		Calendar myCal = Calendar.getInstance();
		
		// Only the end time's hour and minute are kept, so each day's span ends at that clock time
		// on that day.
		cal.setTime(endtime);
		int endHour = cal.get(Calendar.HOUR_OF_DAY);
		int endMin = cal.get(Calendar.MINUTE);
		
		cal.setTime(starttime);
		Date myDate = cal.getTime();
		// Each pass handles one day at the start time's time of day. For example, start Mon 08:00
		// and end Fri 12:00 visits Mon to Fri at 08:00, and Sat 08:00 is no longer before endtime,
		// so the loop stops.
		while (myDate.before(endtime)){
			myCal.setTime(myDate);
	    	int dayWeek = myCal.get(Calendar.DAY_OF_WEEK);
	    	// cal is reused to build the day's end: myDate's date and seconds with endtime's hour
	    	// and minute.
	    	cal.setTime(myDate);
	    	cal.set(Calendar.HOUR_OF_DAY, endHour);
	    	cal.set(Calendar.MINUTE, endMin);
	    	Date endHDay = cal.getTime();
	    	
	    	
	    	switch (dayWeek){
	    	
	    	case Calendar.SUNDAY:
	    		
	    	if (issunday.equals("Y")){
	    		blocks(myDate, endHDay);
	    	}
	    	break;
	    	
	    	case Calendar.MONDAY:
	    		
	    	if (ismonday.equals("Y")){
	    		blocks(myDate, endHDay);
	    	}
	    	break;
	    	
	    	case Calendar.TUESDAY:
	    		
	    	if (istuesday.equals("Y")){
	    		blocks(myDate, endHDay);
	    	}
	    	break;	
	    	
	    	case Calendar.WEDNESDAY:
	    		
	    	if (iswednesday.equals("Y")){
	    		blocks(myDate, endHDay);
	    	}
	    	break;	
	    	
	    	case Calendar.THURSDAY:
	    		
	    	if (isthursday.equals("Y")){
	    		blocks(myDate, endHDay);
	    	}
	    	break;
	    	
	    	case Calendar.FRIDAY:
	    		
	    	if (isfriday.equals("Y")){
	    		blocks(myDate, endHDay);
	    	}
	    	break;	
	    	
	    	case Calendar.SATURDAY:
	    		
	    	if (issaturday.equals("Y")){
	    		blocks(myDate, endHDay);
	    	}
	    	break;	
	    	
	    	
	    	}

	    	// Adding to DAY_OF_YEAR keeps the time of day, and Calendar rolls over month and year
	    	// ends.
	    	myCal.add(Calendar.DAY_OF_YEAR, 1);
	    	myDate = myCal.getTime();
	    	
	    	
	    	
		}
	
		System.out.println ("Proceso Terminado.");
		
		
	}
		
		
	/**
	 * Cuts the span into back-to-back 30-minute slots; a slot ending exactly at endHDay is kept,
	 * and a partial one stops the loop. For example, 08:00 to 09:15 saves 08:00-08:30 and
	 * 08:30-09:00, then 09:00-09:30 ends after 09:15. If endHDay falls before the first slot's
	 * end, nothing is saved.
	 */
	public void blocks(Date startHDay, Date endHDay){
		
		Calendar cal2 = Calendar.getInstance();
		Date startBlock;
		Date endBlock;
		
		boolean band = true;
    	while (band)
    	{	
    		// startBlock equals startHDay, so each slot's attention date is its own start time.
    		startBlock = startHDay;
    		cal2.setTime(startBlock);
    		cal2.add(Calendar.MINUTE, 30);
    		endBlock = cal2.getTime();
    		
    		
    		if (endBlock.after(endHDay)) {
    			
    			band = false;
    			
    		} else{
    		// You can save here the record
    			
    			saveData(startHDay, startBlock, endBlock );
    			
    		}
    		
    		startHDay = endBlock;
    		
    		
    		
    	}
		
	}	
		
		
	/**
	 * Stores one slot as a new calendar record (id 0) with the free state and the rule's doctor,
	 * location and specialty. A failed save throws, which stops all further generation.
	 */
	public void saveData(Date attentionDate, Date startHour, Date endHour){
	
		MSmjCalendar myCalendar = new MSmjCalendar(getCtx(), 0, get_TrxName()); 
		
		myCalendar.setsmj_state_ID(stateFree);
		myCalendar.setStartTime(new Timestamp(startHour.getTime()) );
		myCalendar.setEndTime(new Timestamp(endHour.getTime()) );
		myCalendar.setattentiondate(new Timestamp(attentionDate.getTime()) );
		myCalendar.setC_BPartner_ID(c_bpartner_id);
		myCalendar.setC_BPartner_Location_ID(c_bpartner_location_id);
		myCalendar.setsmj_specialty_ID(smj_specialty_id);
				
		Boolean ok = myCalendar.save();
		if(!ok){
			throw new IllegalStateException("Could not create Register: " + myCalendar.toString()); 
		
	}
	}

}
