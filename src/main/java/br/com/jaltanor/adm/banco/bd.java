package br.com.jaltanor.adm.banco;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

public class bd {

    private Connection conn;

    /** Connects with the url, usuario and senha of banco.properties on the classpath. */
    public void open() throws Exception {
        Properties config = new Properties();
        try (InputStream in = bd.class.getResourceAsStream("/banco.properties")) {
            config.load(in);
        }
        conn = DriverManager.getConnection(config.getProperty("url"),
                config.getProperty("usuario"), config.getProperty("senha"));
    }

    public Connection getConn() {
        return conn;
    }

    /** Runs an INSERT, UPDATE or DELETE statement. */
    public void updateTabela(String sql) throws Exception {
        Statement stmt = conn.createStatement();
        stmt.executeUpdate(sql);
        stmt.close();
    }

    public void close() throws Exception {
        conn.close();
    }
}
