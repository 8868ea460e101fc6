// Stand-in of the host's (iDempiere's) desktop environment: desktop tasks run on the current desktop, and
// a zoom opens the host's record view at the top of the page, a window listing the columns of the records
// the query finds.
package org.adempiere.webui.apps;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.compiere.model.MQuery;
import org.compiere.util.DB;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Page;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.Rows;
import org.zkoss.zul.Window;

public class AEnv {

	public static void executeAsyncDesktopTask(Runnable runnable) {
		runnable.run();
	}

	public static void zoom(int AD_Window_ID, MQuery query) {
		Window window = new Window(AD_Window_ID + " " + query.getTableName(), "normal", true);
		window.setSclass("record-view");
		Grid grid = new Grid();
		Rows rows = new Rows();
		grid.appendChild(rows);
		window.appendChild(grid);
		String sql = "SELECT * FROM " + query.getTableName() + " WHERE " + query.getWhereClause();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			pstmt = DB.prepareStatement(sql, null);
			rs = pstmt.executeQuery();
			ResultSetMetaData meta = rs.getMetaData();
			while (rs.next())
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					Row row = new Row();
					row.appendChild(new Label(meta.getColumnName(i)));
					row.appendChild(new Label(rs.getString(i)));
					rows.appendChild(row);
				}
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		} finally {
			DB.close(rs, pstmt);
		}
		Page page = Executions.getCurrent().getDesktop().getFirstPage();
		window.setPageBefore(page, page.getFirstRoot());
	}
}
