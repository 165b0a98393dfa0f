package com.selrofen.nostra_login.utils
