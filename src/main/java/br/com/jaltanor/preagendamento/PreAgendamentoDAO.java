/*
 * Reads and writes rows of the contato_concessionarias table, copying each row's contato_id, nome
 * and email columns into PreAgendamentoVO objects. Each method opens its own bd connection, runs
 * one statement and closes the connection before returning, so calls share no state and need no
 * set order. The static readers return a list or a single contact; the instance methods insert or
 * delete one row.
 */
package br.com.jaltanor.preagendamento;

import br.com.jaltanor.adm.banco.bd;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class PreAgendamentoDAO {

    /**
     * The query has no ORDER BY, so rows arrive in whatever order the database yields them. An
     * empty table gives an empty list, never null.
     */
    public static List getLista() throws Exception {
        bd banco = new bd();
        banco.open();
        try {
            Statement stmt = banco.getConn().createStatement();
            String query = "SELECT * FROM contato_concessionarias;";
            ResultSet rs = stmt.executeQuery(query);
            List<PreAgendamentoVO> lista = new ArrayList<>();
            while (rs.next()) {
                PreAgendamentoVO contato = new PreAgendamentoVO(); 
                contato.setId(rs.getInt("contato_id"));
                contato.setNome(rs.getString("nome"));
                contato.setEmail(rs.getString("email"));
                lista.add(contato);
            }
            stmt.close();
            banco.close();
            return lista;
        } catch (Exception e) {
            banco.close();
            throw new Exception(e.getMessage());
        }
    }

    public static List getListaById() throws Exception {
        bd banco = new bd();
        banco.open();
        try {
            Statement stmt = banco.getConn().createStatement();
            // Rows are sorted ascending by contato_id, so ids 7, 2, 5 come back as 2, 5, 7. No id
            // argument is taken.
            String query = "SELECT * FROM contato_concessionarias order by contato_id;";
            ResultSet rs = stmt.executeQuery(query);
            List<PreAgendamentoVO> lista = new ArrayList<>();
            while (rs.next()) {
                PreAgendamentoVO contato = new PreAgendamentoVO();
                contato.setId(rs.getInt("contato_id"));
                contato.setNome(rs.getString("nome"));
                contato.setEmail(rs.getString("email"));
                lista.add(contato);
            }
            stmt.close();
            banco.close();
            return lista;
        } catch (Exception e) {
            banco.close();
            throw new Exception(e.getMessage());
        }
    }

    public static PreAgendamentoVO getContatoById(int id) throws Exception {
        bd banco = new bd();
        banco.open();
        try {
            Statement stmt = banco.getConn().createStatement();
            // Because id is an int, the concatenated text is always a number, for example 42 gives
            // "WHERE contato_id=42;".
            String query = "SELECT * FROM contato_concessionarias WHERE contato_id=" + id + ";";
            ResultSet rs = stmt.executeQuery(query);
            // Only the first matching row is read; when nothing matches, null is returned, so
            // callers must check for it.
            if (rs.next()) {
                PreAgendamentoVO contato = new PreAgendamentoVO();
                contato.setId(rs.getInt("contato_id"));
                contato.setNome(rs.getString("nome"));
                contato.setEmail(rs.getString("email"));
                stmt.close();
                banco.close();
                return contato;
            } else {
                stmt.close();
                banco.close();
                return null;
            }
        } catch (Exception e) {
            banco.close();
            throw new Exception(e.getMessage());
        }
    }

    /**
     * contato_id is not supplied, so its value comes from the table's own definition. A null
     * contato fails at getNome, after the connection is opened.
     */
    public void setContato(PreAgendamentoVO contato) throws Exception {
        bd banco = new bd();
        banco.open();
        // name and e-mail are bound as parameters, never concatenated into the SQL
        String query = "INSERT INTO "
                + "contato_concessionarias"
                + " (nome,email) values(?,?)";
        try {
            PreparedStatement stmt = banco.getConn().prepareStatement(query);
            stmt.setString(1, contato.getNome());
            stmt.setString(2, contato.getEmail());
            stmt.executeUpdate();
            stmt.close();
        } finally {
            banco.close();
        }
    }

    public void deleteContato(int id) throws Exception {
        bd banco = new bd();
        banco.open();
        String query = "DELETE FROM contato_concessionarias WHERE contato_id=" + id + ";";
        try {
            // The delete runs through the bd helper instead of a statement created here.
            banco.updateTabela(query);
        } finally {
            banco.close();
        }
    }
}
