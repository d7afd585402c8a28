// Stand-in for the app's two servers, on port 3000: the chat server (socket.io rooms; each line typed on
// standard input goes to every room as the star's reply) and the HTTP API (POST question, answer, get_answer).
const questions = require('./questions.json');
const answers = [];
const api = {
  '/question': body => {
    const language = questions[body.language] ? body.language : 'en';
    const index = Math.floor(Math.random() * questions[language].length);
    return {id: language + '-' + index, question: questions[language][index]};
  },
  '/answer': body => {
    const [language, index] = String(body.id_question).split('-');
    return (questions[language] || [])[index] && {id: answers.push(body)};
  },
  '/get_answer': body => {
    const found = answers.filter(a => a.id_question.startsWith(body.language + '-'));
    return found.length && {content: found[body.random ? Math.floor(Math.random() * found.length) : found.length - 1].answer};
  },
};

const server = require('http').createServer((req, res) => {
  let data = '';
  req.on('data', chunk => data += chunk).on('end', () => {
    let result;
    try {
      result = api[req.url](JSON.parse(data));
    } catch (e) {}
    res.writeHead(result ? 200 : 404);
    res.end(JSON.stringify(result || {error: 'not found'}));
  });
});
const io = require('socket.io')(server);
io.on('connection', socket => {
  socket.on('join', room => socket.join(room));
  socket.on('message', (room, content) => {
    console.log(`[${room}] ${content}`);
    socket.to(room).emit('message', {content});
  });
});
require('readline').createInterface({input: process.stdin}).on('line', content => io.emit('message', {content}));
server.listen(3000, () => console.log('listening on 3000'));
