/*
 * Plain holder for one contact row: an int id, a name and an email. Each field has a getter and a
 * setter that do no checks.
 */
package br.com.jaltanor.preagendamento;

public class PreAgendamentoVO {

    private int id;
    private String nome;
    private String email;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
