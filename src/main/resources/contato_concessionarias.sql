CREATE TABLE IF NOT EXISTS contato_concessionarias (
    contato_id INT AUTO_INCREMENT PRIMARY KEY,
    nome VARCHAR(255),
    email VARCHAR(255)
);
