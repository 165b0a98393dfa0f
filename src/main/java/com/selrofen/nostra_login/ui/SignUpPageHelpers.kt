package com.selrofen.nostra_login.ui
