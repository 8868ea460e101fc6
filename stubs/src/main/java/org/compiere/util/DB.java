// Stand-in of the host's (iDempiere's) database access on a real PostgreSQL: SQL is sent as written.
// A statement with a null transaction name runs on one shared auto-commit connection. Settings:
// clinic.db.url, clinic.db.user, clinic.db.password (defaults: this machine's clinic database).
package org.compiere.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;

public class DB {

	private static final CLogger log = CLogger.getCLogger(DB.class);
	private static Connection autoCommitConnection;

	public static Connection createConnection(boolean autoCommit) throws SQLException {
		Connection connection = DriverManager.getConnection(
				System.getProperty("clinic.db.url", "jdbc:postgresql://localhost:5432/clinic"),
				System.getProperty("clinic.db.user", "clinic"),
				System.getProperty("clinic.db.password", "clinic"));
		connection.setAutoCommit(autoCommit);
		return connection;
	}

	private static synchronized Connection getConnection(String trxName) throws SQLException {
		if (trxName != null)
			return Trx.get(trxName, true).getConnection();
		if (autoCommitConnection == null || autoCommitConnection.isClosed())
			autoCommitConnection = createConnection(true);
		return autoCommitConnection;
	}

	public static PreparedStatement prepareStatement(String sql, String trxName) {
		try {
			return getConnection(trxName).prepareStatement(sql);
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}

	/** Runs an update with its parameters; -1 when it fails. */
	public static int executeUpdate(String sql, Object[] params, boolean ignoreError, String trxName) {
		PreparedStatement pstmt = null;
		try {
			pstmt = prepareStatement(sql, trxName);
			for (int i = 0; params != null && i < params.length; i++)
				pstmt.setObject(i + 1, params[i]);
			return pstmt.executeUpdate();
		} catch (SQLException e) {
			log.log(ignoreError ? Level.WARNING : Level.SEVERE, sql, e);
			return -1;
		} finally {
			close(pstmt);
		}
	}

	/** The first column of the first row as text; null when there is no row. */
	public static String getSQLValueString(String trxName, String sql, Object... params) {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			pstmt = prepareStatement(sql, trxName);
			for (int i = 0; i < params.length; i++)
				pstmt.setObject(i + 1, params[i]);
			rs = pstmt.executeQuery();
			return rs.next() ? rs.getString(1) : null;
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		} finally {
			close(rs, pstmt);
		}
	}

	public static void close(ResultSet rs, Statement st) {
		close(rs);
		close(st);
	}

	public static void close(ResultSet rs) {
		try {
			if (rs != null)
				rs.close();
		} catch (SQLException e) {
			log.log(Level.FINE, "", e);
		}
	}

	public static void close(Statement st) {
		try {
			if (st != null)
				st.close();
		} catch (SQLException e) {
			log.log(Level.FINE, "", e);
		}
	}
}
